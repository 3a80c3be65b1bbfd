/*
 * Converts GenAiPricePerSecondStandardDto to and from a structure of two required Int elements,
 * "video" at index 0 and "image" at index 1. GenAiPricePerSecondDtoSerializer uses it for its
 * "standard" element. Decoding reads the Ints straight from the composite decoder and records
 * which ones arrived in a two-bit mask. Encoding defers to the model's write method.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.GenAiPricePerSecondStandardDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenAiPricePerSecondStandardDtoSerializer : GeneratedSerializer<GenAiPricePerSecondStandardDto> {
    /**
     * The two Int serializers follow the descriptor's element order, so reordering only one of the
     * two lists would pair "video" with the wrong index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.GenAiPricePerSecondStandardDto", this, 2).apply {
        addElement("video", false)
        addElement("image", false)
    }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecondStandardDto {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var set: Int = 0
        // Each Int starts at 0 so that an absent element still has a defined value; the mask, not
        // the 0, shows whether it was read.
        var field0: kotlin.Int = 0
        var field1: kotlin.Int = 0
        if (compositeDecoder.decodeSequentially()) {
            // 0b11 sets bit 0 for video and bit 1 for image, because the sequential path always
            // reads both.
            set = 0b11
            field0 = compositeDecoder.decodeIntElement(descriptor, 0)
            field1 = compositeDecoder.decodeIntElement(descriptor, 1)
        } else {
            var proceed: Boolean = true
            while (proceed) {
                val it = compositeDecoder.decodeElementIndex(descriptor)
                when (it) {
                    0 -> {
                        // A repeated "video" key simply overwrites the earlier Int.
                        field0 = compositeDecoder.decodeIntElement(descriptor, 0)
                        set = set or 0b1
                    }

                    1 -> {
                        field1 = compositeDecoder.decodeIntElement(descriptor, 1)
                        // Bit 1 belongs to image, so set can end as 0, 0b01, 0b10 or 0b11.
                        set = set or 0b10
                    }

                    -1 -> {
                        proceed = false
                    }

                    else -> {
                        throw UnknownFieldException(it)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only "image": 5 gives set 0b10, field0 0 and field1 5.
        return GenAiPricePerSecondStandardDto(
            set,
            field0,
            field1,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecondStandardDto) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        GenAiPricePerSecondStandardDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
