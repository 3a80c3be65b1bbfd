/*
 * Converts QuaveRioReferenceMediasDto, a holder of three optional nullable lists of audio, image
 * and video reference DTOs, to and from kotlinx.serialization formats. Unlike the scalar fields in
 * the sibling serializers, the list serializers here come from the DTO's `$childSerializers`
 * array; each entry is read through .value and cast to the type needed. Decoding fills three
 * locals and a three-bit mask before one constructor call, and encoding defers to the DTO's
 * write$Self$network_release.
 */
package ai.quaverio.response

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceAudioDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceImageDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceMediasDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceVideoDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuaveRioReferenceMediasDtoSerializer : GeneratedSerializer<QuaveRioReferenceMediasDto> {
    /**
     * Index 0 is audios, 1 is images and 2 is videos. These positions must match the
     * `$childSerializers` entries that the decoder looks up by the same numbers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceMediasDto", this, 3).apply {
            addElement("audios", true)
            addElement("images", true)
            addElement("videos", true)
        }

    /**
     * Each entry's .value yields a list serializer, cast to KSerializer<Any> so nullable can wrap
     * it; a null list in the input then decodes to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val _childSer = QuaveRioReferenceMediasDto.`$childSerializers`
        return arrayOf(
            (_childSer[0].value as KSerializer<Any>).nullable,
            (_childSer[1].value as KSerializer<Any>).nullable,
            (_childSer[2].value as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): QuaveRioReferenceMediasDto = decoder.decodeStructure(descriptor) {
        // One bit per element that was read from the input
        var bitMask0 = 0
        var local0: List<QuaveRioReferenceAudioDto?>? = null
        var local1: List<QuaveRioReferenceImageDto?>? = null
        var local2: List<QuaveRioReferenceVideoDto?>? = null
        // The array is fetched once per call, so both decoding modes below read their serializers
        // from the same entries, indexed like the descriptor.
        val _childSer = QuaveRioReferenceMediasDto.`$childSerializers`

        // Sequential mode reads all three lists once in order and sets the mask to 0x07.
        if (decodeSequentially()) {
            local0 = decodeNullableSerializableElement(descriptor, 0,
                _childSer[0].value as DeserializationStrategy<List<QuaveRioReferenceAudioDto?>?>, null)
            local1 = decodeNullableSerializableElement(descriptor, 1,
                _childSer[1].value as DeserializationStrategy<List<QuaveRioReferenceImageDto?>?>, null)
            local2 = decodeNullableSerializableElement(descriptor, 2,
                _childSer[2].value as DeserializationStrategy<List<QuaveRioReferenceVideoDto?>?>, null)
            bitMask0 = 0x00000007
        } else {
            // Keyed mode ORs one bit for each list it sees. A payload with only images and videos
            // gives 0x02 | 0x04 = 0x06 and leaves local0 null, and an index beyond 2 throws
            // UnknownFieldException.
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // The list read so far is passed as the previous value, so a repeated key
                        // is decoded by the list serializer with the earlier list available to it.
                        local0 = decodeNullableSerializableElement(descriptor, 0,
                            _childSer[0].value as DeserializationStrategy<List<QuaveRioReferenceAudioDto?>?>, local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1,
                            _childSer[1].value as DeserializationStrategy<List<QuaveRioReferenceImageDto?>?>, local1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2,
                            _childSer[2].value as DeserializationStrategy<List<QuaveRioReferenceVideoDto?>?>, local2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask comes first, then the three lists in index order; the trailing null fills the
        // constructor's last parameter.
        QuaveRioReferenceMediasDto(bitMask0, local0, local1, local2, null)
    }

    /**
     * All element output goes through write$Self$network_release with this encoder and descriptor,
     * so the write order follows the DTO rather than this object.
     */
    override fun serialize(encoder: Encoder, value: QuaveRioReferenceMediasDto) = encoder.encodeStructure(descriptor) {
        QuaveRioReferenceMediasDto.`write$Self$network_release`(value, this, descriptor)
    }
}
