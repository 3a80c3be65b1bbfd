/*
 * Converts QuaveRioReferenceAudioDto to and from any kotlinx.serialization format as a structure
 * of seven optional elements, type through audioStartTime, at fixed indices 0 to 6. The
 * descriptor, childSerializers and the decoding switch must list those elements in the same order,
 * because one index picks both the element name and its value serializer. Decoding collects the
 * values in locals along with a presence mask, then builds the DTO in a single constructor call.
 * Encoding hands the whole write to the DTO's own write$Self$network_release.
 */
package ai.quaverio.response

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceAudioDto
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

object QuaveRioReferenceAudioDtoSerializer : GeneratedSerializer<QuaveRioReferenceAudioDto> {
    /**
     * Elements are registered in index order, and the true flag marks each one as optional in the
     * descriptor; the deserialize switch relies on these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceAudioDto", this, 7).apply {
            addElement("type", true)
            addElement("url", true)
            addElement("speakerId", true)
            addElement("text", true)
            addElement("langCode", true)
            addElement("refAudio", true)
            addElement("audioStartTime", true)
        }

    /**
     * Returns one serializer per element in descriptor order: positions 2 and 6 are Int and Double
     * and the rest are String. Each is wrapped with nullable so an explicit null in the input
     * decodes to null instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Double.serializer().nullable,
        )
    }

    /**
     * Every local starts as null, so an element absent from the input reaches the constructor as
     * null with its mask bit clear.
     */
    override fun deserialize(decoder: Decoder): QuaveRioReferenceAudioDto = decoder.decodeStructure(descriptor) {
        // One bit per element that was read from the input
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: Double? = null

        // Sequential mode applies when the decoder reports that all elements arrive in descriptor
        // order. Each element is then read exactly once by index, and the mask is set to 0x7f, the
        // low seven bits for the seven elements.
        if (decodeSequentially()) {
            val stringSerializer = String.serializer()
            local0 = decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            local1 = decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            local2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            local3 = decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            local4 = decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
            local5 = decodeNullableSerializableElement(descriptor, 5, stringSerializer, null)
            local6 = decodeNullableSerializableElement(descriptor, 6, Double.serializer(), null)
            bitMask0 = 0x0000007f
        } else {
            // Otherwise elements can arrive in any order and in any subset. Each index read fills
            // its local and ORs its bit, so input holding only url and refAudio yields 0x02 | 0x20
            // = 0x22.
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // An index outside 0..6 ends decoding with UnknownFieldException rather than being
                // skipped.
                when (index) {
                    0 -> {
                        // The current local is passed as the previous value, so a repeated key is
                        // decoded with the earlier value available; the mask bit simply stays set.
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    4 -> {
                        local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    5 -> {
                        local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                        bitMask0 = bitMask0 or 0x00000020
                    }
                    6 -> {
                        local6 = decodeNullableSerializableElement(descriptor, 6, Double.serializer(), local6)
                        bitMask0 = bitMask0 or 0x00000040
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask goes first, so the constructor receives which of the seven elements were read
        // alongside their values; the trailing null fills its last parameter.
        QuaveRioReferenceAudioDto(bitMask0, local0, local1, local2, local3, local4, local5, local6, null)
    }

    /**
     * No per-field work happens here: the DTO's write$Self$network_release writes the value's
     * elements through this encoder and descriptor.
     */
    override fun serialize(encoder: Encoder, value: QuaveRioReferenceAudioDto) = encoder.encodeStructure(descriptor) {
        QuaveRioReferenceAudioDto.`write$Self$network_release`(value, this, descriptor)
    }
}
