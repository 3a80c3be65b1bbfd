/*
 * Reads and writes GenAiPricePerSecondStandard as a structure of two required Int elements,
 * "video" at index 0 and "image" at index 1. When the decoder supports sequential decoding,
 * deserialize reads both elements in order. Otherwise it loops over the indices the decoder
 * reports and records each one in a bit mask. The mask and both values, which stay 0 when absent,
 * go to the model's constructor. Writing is delegated to the model's own write function.
 */
package app.genai

import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenAiPricePerSecondStandardSerializer : GeneratedSerializer<GenAiPricePerSecondStandard> {

    /**
     * Both entries are Int serializers, listed in the descriptor's index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.model.genai.GenAiPricePerSecondStandard",
        this,
        2
    ).apply {
        // The call order sets the indices: "video" is 0 and "image" is 1, and neither is marked
        // optional.
        addElement("video", false)
        addElement("image", false)
    }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecondStandard = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were read
        var seen = 0
        var video = 0
        var image = 0
        if (decodeSequentially()) {
            video = decodeIntElement(descriptor, 0)
            image = decodeIntElement(descriptor, 1)
            // 3 is binary 11, with bit 0 for video and bit 1 for image, since both were read
            // above.
            seen = 3
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // A repeated key overwrites the earlier value and leaves its bit set; any
                    // index other than DECODE_DONE, 0 or 1 throws.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        video = decodeIntElement(descriptor, index)
                        // Index n sets bit 1 shl n, so input with only "video" ends with seen = 1
                        // and image left at 0.
                        seen = seen or 1
                    }
                    1 -> {
                        image = decodeIntElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        GenAiPricePerSecondStandard(seen, video, image, null)
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecondStandard) = encoder.encodeStructure(descriptor) {
        GenAiPricePerSecondStandard.`write$Self$model_release`(value, this, descriptor)
    }
}
