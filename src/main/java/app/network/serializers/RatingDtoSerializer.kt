/*
 * Converts RatingDto to and from kotlinx.serialization formats using three elements: a double
 * average and two ints. Decoding uses the same index-to-bit scheme in both sequential and indexed
 * modes before calling the DTO constructor with the mask. Encoding delegates field output to the
 * DTO's `write$Self$network_release` between beginStructure and endStructure.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.RatingDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RatingDtoSerializer : GeneratedSerializer<RatingDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.RatingDto", this, 3).apply {
            addElement("average_rating", false)
            addElement("ratings", false)
            addElement("template_id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is a double and indices 1 and 2 are ints, so this order must stay aligned with
        // the descriptor and with the decodeDouble/decodeInt calls.
        return arrayOf(DoubleSerializer, IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): RatingDto {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var indice: Int
        // Bitmask of the elements read; the constructor uses it to detect missing fields
        var seenFields: Int
        var averageRating = 0.0
        var ratings = 0
        var templateId = 0

        if (compositeDecoder.decodeSequentially()) {
            averageRating = compositeDecoder.decodeDoubleElement(descriptor, 0)
            ratings = compositeDecoder.decodeIntElement(descriptor, 1)
            templateId = compositeDecoder.decodeIntElement(descriptor, 2)
            // 7 is bits 1+2+4, meaning all three elements were read in descriptor order.
            seenFields = 7
        } else {
            var completed = false
            seenFields = 0
            while (!completed) {
                // -1 ends the loop. A key absent from the input leaves its bit clear, so input
                // with only average_rating and template_id gives 1 or 4 = 5. Any index other than
                // -1 and 0 to 2 throws UnknownFieldException.
                indice = compositeDecoder.decodeElementIndex(descriptor)
                when (indice) {
                    -1 -> completed = true
                    // If the same key appears twice, the later read overwrites the value and the
                    // bit simply stays set, so duplicates are not detected here.
                    0 -> {
                        averageRating = compositeDecoder.decodeDoubleElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        ratings = compositeDecoder.decodeIntElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        templateId = compositeDecoder.decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    else -> throw UnknownFieldException(indice)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // The mask leads, followed by average, count and template id in descriptor order.
        return RatingDto(seenFields, averageRating, ratings, templateId, null)
    }

    override fun serialize(encoder: Encoder, value: RatingDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Uses the same descriptor, so written indices match those decoded above.
        RatingDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
