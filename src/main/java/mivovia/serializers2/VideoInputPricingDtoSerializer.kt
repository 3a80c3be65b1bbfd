/*
 * Converts VideoInputPricingDto to and from a four-element structure: a required String mode and
 * three optional, nullable Double values, fps, safetyMarginMultiplier and tokensPerInputSecond.
 * Decoding reads each element into a local, sets one mask bit per element seen, and passes the
 * values and the mask to the DTO's mask-taking constructor. Encoding passes the field writes to
 * write$Self inside a single structure. Element indices are shared by the descriptor, the
 * childSerializers array, the when branches and the mask bits.
 */
package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.VideoInputPricingDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object VideoInputPricingDtoSerializer : GeneratedSerializer<VideoInputPricingDto> {
    /**
     * Only mode is flagged non-optional; the other three keys may be omitted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.VideoInputPricingDto", this, 4).apply {
        addElement("mode", false)
        addElement("fps", true)
        addElement("safetyMarginMultiplier", true)
        addElement("tokensPerInputSecond", true)
    }

    /**
     * mode uses the plain String serializer, so it has to be a non-null string. The Double entries
     * accept an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        DoubleSerializer.nullable,
        DoubleSerializer.nullable,
        DoubleSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): VideoInputPricingDto {
        val serialDesc = descriptor
        var bitMask0 = 0
        // Declared nullable only so it can start empty. It stays null, with bit 1 clear, when mode
        // is missing from the input.
        var local0: String? = null
        var local1: Double? = null
        var local2: Double? = null
        var local3: Double? = null
        val decoder = decoder.beginStructure(serialDesc)
        // Sequential decoders supply all four elements in order, so the mask ends as 15.
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeStringElement(serialDesc, 0)
            bitMask0 = bitMask0 or 1
            local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, local2)
            bitMask0 = bitMask0 or 4
            local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer, local3)
            bitMask0 = bitMask0 or 8
        } else {
            var done0 = false
            while (!done0) {
                // Keys may come in any order. For input with only mode and fps, bits 1 and 2 give
                // a mask of 3 and the last two locals stay null. An index outside 0..3 throws
                // UnknownFieldException.
                when (val index = decoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        local0 = decoder.decodeStringElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(serialDesc)
        return VideoInputPricingDto(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: VideoInputPricingDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        VideoInputPricingDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
