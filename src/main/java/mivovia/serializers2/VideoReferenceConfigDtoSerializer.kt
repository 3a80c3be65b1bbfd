/*
 * Converts VideoReferenceConfigDto to and from a structure of five optional, nullable Int
 * elements: maxCount, minLengthSeconds, maxLengthSeconds, minPixelArea and maxPixelArea. Decoding
 * stores each element in a local and marks it in a presence bit mask, then builds the DTO through
 * its mask-taking constructor, so an absent element and an explicit null can be told apart.
 * Encoding passes the field writes to write$Self between beginStructure and endStructure. The
 * element order in the descriptor fixes the child serializer positions, the when branch numbers
 * and the mask bits.
 */
package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.VideoReferenceConfigDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object VideoReferenceConfigDtoSerializer : GeneratedSerializer<VideoReferenceConfigDto> {
    /**
     * Every element is flagged optional, and the loop accepts an empty structure, leaving a mask
     * of 0 and every local null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.VideoReferenceConfigDto", this, 5).apply {
        addElement("maxCount", true)
        addElement("minLengthSeconds", true)
        addElement("maxLengthSeconds", true)
        addElement("minPixelArea", true)
        addElement("maxPixelArea", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): VideoReferenceConfigDto {
        val serialDesc = descriptor
        // Bit values run 1, 2, 4, 8, 16 for indices 0 to 4. For example, input with only
        // minPixelArea and maxPixelArea gives 8 or 16 = 24.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: Int? = null
        var local2: Int? = null
        var local3: Int? = null
        var local4: Int? = null
        // From here on, decoder is the structure decoder, and endStructure must be called on this
        // same instance.
        val decoder = decoder.beginStructure(serialDesc)
        // When the decoder reports sequential order, all five elements are read directly and the
        // mask becomes 31.
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeNullableSerializableElement(serialDesc, 0, IntSerializer, local0)
            bitMask0 = bitMask0 or 1
            local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, IntSerializer, local2)
            bitMask0 = bitMask0 or 4
            local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, IntSerializer, local3)
            bitMask0 = bitMask0 or 8
            local4 = decoder.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, local4)
            bitMask0 = bitMask0 or 16
        } else {
            var done0 = false
            while (!done0) {
                // Otherwise indices arrive in input order until DECODE_DONE. A duplicate
                // overwrites the earlier value, and any index outside 0..4 throws
                // UnknownFieldException.
                when (val index = decoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        local0 = decoder.decodeNullableSerializableElement(serialDesc, 0, IntSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, IntSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, IntSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = decoder.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, local4)
                        bitMask0 = bitMask0 or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(serialDesc)
        return VideoReferenceConfigDto(bitMask0, local0, local1, local2, local3, local4, null)
    }

    override fun serialize(encoder: Encoder, value: VideoReferenceConfigDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        VideoReferenceConfigDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
