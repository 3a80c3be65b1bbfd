/*
 * Converts FastTrackConfigDto to and from a two-element structure: a Boolean isSupported and a
 * nullable Double multiplier, both marked required in the descriptor. Decoding collects each
 * element into a local, tracks which ones appeared in a bit mask, and passes both to the DTO's
 * mask-taking constructor. Encoding lets write$Self write the fields between beginStructure and
 * endStructure.
 */
package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object FastTrackConfigDtoSerializer : GeneratedSerializer<FastTrackConfigDto> {
    /**
     * Both elements are flagged non-optional, so both keys are expected in the input. Multiplier
     * can still carry an explicit null through its nullable child serializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto", this, 2).apply {
        addElement("isSupported", false)
        addElement("multiplier", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        DoubleSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): FastTrackConfigDto {
        val serialDesc = descriptor
        var bitMask0 = 0
        // false is only a placeholder until element 0 is read. If the key is absent, bit 1 stays
        // clear in the mask.
        var local0: Boolean = false
        var local1: Double? = null
        val decoder = decoder.beginStructure(serialDesc)
        // In sequential mode both elements arrive in order, giving a mask of 3. In the loop, input
        // holding only isSupported yields a mask of 1.
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeBooleanElement(serialDesc, 0)
            bitMask0 = bitMask0 or 1
            local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer, local1)
            bitMask0 = bitMask0 or 2
        } else {
            var done0 = false
            while (!done0) {
                // Any index other than 0 or 1 from the decoder throws UnknownFieldException.
                when (val index = decoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        local0 = decoder.decodeBooleanElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(serialDesc)
        return FastTrackConfigDto(bitMask0, local0, local1, null)
    }

    override fun serialize(encoder: Encoder, value: FastTrackConfigDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        FastTrackConfigDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
