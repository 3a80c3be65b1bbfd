/*
 * Reads and writes GenAiPricePerSecondStandard as two integers, "video" at index 0 and "image" at
 * index 1. deserialize starts both at 0, marks each element it reads in a bit mask, and builds the
 * model from the mask, video, image and a trailing null. serialize hands field output to the
 * model's write$Self$model_release function inside one structure.
 */
package app.genai2

import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAiPricePerSecondStandardSerializer :
    GeneratedSerializer<GenAiPricePerSecondStandard> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.model.genai.GenAiPricePerSecondStandard", this, 2).apply {
            addElement("video", false)
            addElement("image", false)
        }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecondStandard {
        // Bit mask of the elements that were read
        var seen = 0
        var video = 0
        var image = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The sequential path reads both integers in declared order and sets the mask to 3, so no
        // index lookup happens there.
        if (compositeDecoder.decodeSequentially()) {
            video = compositeDecoder.decodeIntElement(descriptor, 0)
            image = compositeDecoder.decodeIntElement(descriptor, 1)
            seen = 3
        } else {
            var shouldReadData = true
            while (shouldReadData) {
                // Example: input with only "image": 30 yields seen 2, image 30 and video still 0.
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldReadData = false
                    0 -> {
                        video = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        image = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GenAiPricePerSecondStandard(seen, video, image, null)
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecondStandard) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.let {
            GenAiPricePerSecondStandard.`write$Self$model_release`(value, it, descriptor)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor indexes, with one IntSerializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(IntSerializer, IntSerializer)
}
