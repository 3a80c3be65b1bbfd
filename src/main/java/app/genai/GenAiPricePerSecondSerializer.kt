/*
 * Reads and writes GenAiPricePerSecond as a structure with a single required element, "standard",
 * whose value is handled by GenAiPricePerSecondStandardSerializer. The descriptor fixes the
 * element's name and index, and childSerializers gives the serializer for that index. deserialize
 * reads that index either in order or by asking the decoder which index comes next. A bit mask
 * records whether the element was read and is passed with the decoded value to the model's
 * constructor. Writing is delegated to the model's own write function.
 */
package app.genai

import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAiPricePerSecondSerializer : GeneratedSerializer<GenAiPricePerSecond> {

    /**
     * Position 0 must match element 0 of the descriptor, the standard price.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GenAiPricePerSecondStandardSerializer)

    /**
     * The serial name is the model's fully qualified class name, and the element count is 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.model.genai.GenAiPricePerSecond",
        this,
        1
    ).apply {
        // Passing false marks the element as not optional in the descriptor.
        addElement("standard", false)
    }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecond = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were read
        var seen = 1
        var standard: GenAiPricePerSecondStandard?
        if (decodeSequentially()) {
            // In sequential mode element 0 is read directly, and seen keeps its initial value of
            // 1.
            standard = decodeSerializableElement(descriptor, 0, GenAiPricePerSecondStandardSerializer, null)
        } else {
            // Reset here so that input without "standard" ends with seen = 0 and standard = null.
            seen = 0
            standard = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Any index other than DECODE_DONE or 0 throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as previousValue, which comes into play if
                        // the key appears twice.
                        standard = decodeSerializableElement(
                            descriptor,
                            index,
                            GenAiPricePerSecondStandardSerializer,
                            standard
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        GenAiPricePerSecond(seen, standard, null)
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecond) = encoder.encodeStructure(descriptor) {
        GenAiPricePerSecond.`write$Self$model_release`(value, this, descriptor)
    }
}
