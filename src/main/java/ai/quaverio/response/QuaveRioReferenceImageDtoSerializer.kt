/*
 * Converts QuaveRioReferenceImageDto to and from kotlinx.serialization formats as a structure of
 * two optional nullable strings, type at index 0 and url at index 1. Decoding gathers both into
 * locals with a two-bit presence mask and builds the DTO at the end, while encoding defers to the
 * DTO's write$Self$network_release. The element order in the descriptor, childSerializers and the
 * index switch must stay aligned.
 */
package ai.quaverio.response

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceImageDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuaveRioReferenceImageDtoSerializer : GeneratedSerializer<QuaveRioReferenceImageDto> {
    /**
     * Both elements are flagged optional, and their registration order fixes the indices that the
     * decoding switch below uses.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceImageDto", this, 2).apply {
            addElement("type", true)
            addElement("url", true)
        }

    /**
     * The same String serializer serves both positions, made nullable so an explicit null in the
     * input decodes to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): QuaveRioReferenceImageDto = decoder.decodeStructure(descriptor) {
        // One bit per element that was read from the input
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null

        // In sequential mode both elements are read once in order, and the mask becomes 0x03: bit
        // 0 for type and bit 1 for url.
        if (decodeSequentially()) {
            val stringSerializer = String.serializer()
            local0 = decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            local1 = decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            bitMask0 = 0x00000003
        } else {
            // In keyed mode the mask records only what appeared. Input with url alone gives 0x02
            // and leaves local0 null with bit 0 clear, and any index other than 0 or 1 throws
            // UnknownFieldException.
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // The current value is passed as the previous value, so a repeated key is
                        // decoded with the earlier read available while its bit stays set.
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask is passed before the two values so the constructor sees which were read; the
        // final null fills its last parameter.
        QuaveRioReferenceImageDto(bitMask0, local0, local1, null)
    }

    /**
     * Writing is delegated entirely to the DTO's write$Self$network_release, using this encoder
     * and descriptor.
     */
    override fun serialize(encoder: Encoder, value: QuaveRioReferenceImageDto) = encoder.encodeStructure(descriptor) {
        QuaveRioReferenceImageDto.`write$Self$network_release`(value, this, descriptor)
    }
}
