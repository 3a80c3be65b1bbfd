/*
 * Converts FirstAndLastFrameSupportDto to and from a two-element structure: a required Boolean
 * isSupported and an optional, nullable conditions object read and written by
 * FrameSupportConditionDtoSerializer. Decoding gathers the elements into locals with a presence
 * bit mask and builds the DTO through its mask-taking constructor. Encoding lets write$Self write
 * the fields inside one structure.
 */
package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.FirstAndLastFrameSupportDto
import com.lanrovo.core.network.aivideocomponents.model.FrameSupportConditionDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object FirstAndLastFrameSupportDtoSerializer : GeneratedSerializer<FirstAndLastFrameSupportDto> {
    /**
     * isSupported is flagged required and conditions optional, so only conditions may be left out
     * of the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.FirstAndLastFrameSupportDto", this, 2).apply {
        addElement("isSupported", false)
        addElement("conditions", true)
    }

    /**
     * The order must match the descriptor. The nested serializer is wrapped as nullable, so
     * conditions may be an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        FrameSupportConditionDtoSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): FirstAndLastFrameSupportDto {
        val serialDesc = descriptor
        var bitMask0 = 0
        var local0: Boolean = false
        // This holds whatever the nested serializer returns, or stays null when the key is missing
        // or null. Bit 2 tells those cases apart: isSupported alone gives mask 1, while
        // isSupported with conditions set to null gives 3.
        var local1: FrameSupportConditionDto? = null
        val decoder = decoder.beginStructure(serialDesc)
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeBooleanElement(serialDesc, 0)
            bitMask0 = bitMask0 or 1
            local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, FrameSupportConditionDtoSerializer, local1)
            bitMask0 = bitMask0 or 2
        } else {
            var done0 = false
            while (!done0) {
                // Indices come in input order, and anything beyond 0 or 1 throws
                // UnknownFieldException.
                when (val index = decoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        local0 = decoder.decodeBooleanElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, FrameSupportConditionDtoSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(serialDesc)
        return FirstAndLastFrameSupportDto(bitMask0, local0, local1, null)
    }

    override fun serialize(encoder: Encoder, value: FirstAndLastFrameSupportDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        FirstAndLastFrameSupportDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
