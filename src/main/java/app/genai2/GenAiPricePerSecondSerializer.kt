/*
 * Reads and writes GenAiPricePerSecond, a structure with a single element, "standard", whose
 * content is handled by GenAiPricePerSecondStandardSerializer. deserialize tracks whether that
 * element was read in a one-bit mask and passes the mask, the value and a trailing null to the
 * model constructor. serialize wraps the model's write$Self$model_release call in beginStructure
 * and endStructure.
 */
package app.genai2

import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAiPricePerSecondSerializer : GeneratedSerializer<GenAiPricePerSecond> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.model.genai.GenAiPricePerSecond", this, 1).apply {
            addElement("standard", false)
        }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecond {
        // Bit mask of the elements that were read
        var seen = 1
        var standard: GenAiPricePerSecondStandard? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            standard = compositeDecoder.decodeSerializableElement(descriptor, 0, GenAiPricePerSecondStandardSerializer, null)
        } else {
            seen = 0
            var shouldReadData = true
            while (shouldReadData) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldReadData = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated
                        // "standard" key is decoded against it. Input without the key leaves
                        // standard null and seen 0.
                        standard = compositeDecoder.decodeSerializableElement(
                            descriptor, 0, GenAiPricePerSecondStandardSerializer, standard
                        )
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GenAiPricePerSecond(seen, standard, null)
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecond) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.let {
            GenAiPricePerSecond.`write$Self$model_release`(value, it, descriptor)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(GenAiPricePerSecondStandardSerializer)
}
