/*
 * Converts GenAiPriceCoefficientsDto to and from kotlinx.serialization formats as a structure of
 * two required Double elements: priority at index 0 and scheduled at index 1. Decoding reads the
 * elements into locals and marks each one read with a bit in bitMask0. It builds the DTO only
 * after both bits are set. Encoding writes both values at the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai

import com.lanrovo.core.network.genai.model.GenAiPriceCoefficientsDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GenAiPriceCoefficientsDtoSerializer : GeneratedSerializer<GenAiPriceCoefficientsDto> {
    /**
     * The order of the two element calls fixes the indices used by deserialize and serialize, so
     * both must change together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.network.genai.model.GenAiPriceCoefficientsDto") {
        element(
            "priority",
            Double.serializer().descriptor
        )
        element("scheduled", Double.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Double.serializer(), Double.serializer())
    }

    override fun deserialize(decoder: Decoder): GenAiPriceCoefficientsDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0x1 stands for priority and bit 0x2 for scheduled. The 0.0 starting values are
        // overwritten before any successful return.
        var bitMask0: Int = 0
        var priority: Double = 0.0
        var scheduled: Double = 0.0
        // In-order formats skip the index lookup and read both elements directly, so the mask is
        // set to 0x3 at once.
        if (composite.decodeSequentially()) {
            priority = composite.decodeDoubleElement(descriptor, 0)
            scheduled = composite.decodeDoubleElement(descriptor, 1)
            bitMask0 = 0x00000003
        } else {
            var index: Int = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                // Unknown indices throw UnknownFieldException, and a key seen twice keeps its last
                // value.
                when (index) {
                    0 -> {
                        priority = composite.decodeDoubleElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        scheduled = composite.decodeDoubleElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }
        composite.endStructure(descriptor)
        // every element is required
        if ((bitMask0 and 0x00000003) != 0x00000003) {
            // Example: a structure holding only scheduled leaves bitMask0 = 0x2, so priority is
            // reported missing.
            throwMissingFieldException(bitMask0, 0x00000003, descriptor)
        }
        return GenAiPriceCoefficientsDto(
            priority = priority,
            scheduled = scheduled
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: GenAiPriceCoefficientsDto,
    ) {
        // Both Doubles are always written, in index order.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.priority)
        composite.encodeDoubleElement(descriptor, 1, value.scheduled)
        composite.endStructure(descriptor)
    }
}
