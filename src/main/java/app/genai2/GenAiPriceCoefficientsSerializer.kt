/*
 * Reads and writes GenAiPriceCoefficients as a two-element structure of doubles, with "priority"
 * at index 0 and "scheduled" at index 1. deserialize starts from local defaults, records each
 * element it reads in a bit mask, and passes the mask and both values to the model constructor.
 * serialize hands field output to the model's write$Self$model_release function between
 * beginStructure and endStructure. The descriptor indexes, the decode branches and
 * childSerializers must stay in the same order.
 */
package app.genai2

import com.lanrovo.core.model.genai.GenAiPriceCoefficients
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAiPriceCoefficientsSerializer : GeneratedSerializer<GenAiPriceCoefficients> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.model.genai.GenAiPriceCoefficients", this, 2).apply {
        addElement("priority", false)
        addElement("scheduled", false)
    }

    override fun deserialize(decoder: Decoder): GenAiPriceCoefficients {
        // Bit mask of the elements that were read
        var seen = 0
        var priority = 0.0
        var scheduled = 0.0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the format reads elements in declared order, both doubles are read directly and the
        // mask is set to 3, meaning bits 1 and 2 are both present.
        if (compositeDecoder.decodeSequentially()) {
            priority = compositeDecoder.decodeDoubleElement(descriptor, 0)
            scheduled = compositeDecoder.decodeDoubleElement(descriptor, 1)
            seen = 3
        } else {
            var shouldReadData = true
            while (shouldReadData) {
                // Example: input holding only "scheduled" ends with seen 2 and priority left at
                // 0.0. Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldReadData = false
                    0 -> {
                        priority = compositeDecoder.decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        scheduled = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GenAiPriceCoefficients(seen, priority, scheduled, null)
    }

    override fun serialize(encoder: Encoder, value: GenAiPriceCoefficients) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.let {
            GenAiPriceCoefficients.`write$Self$model_release`(value, it, descriptor)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(DoubleSerializer, DoubleSerializer)
}
