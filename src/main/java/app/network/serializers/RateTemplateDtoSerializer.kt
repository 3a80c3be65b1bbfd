/*
 * Converts RateTemplateDto to and from any kotlinx.serialization format as the GeneratedSerializer
 * object for that class. The descriptor lists six elements. Their index order is shared by
 * childSerializers, by the decode branches and by the bit positions of the presence mask. Decoding
 * reads the elements either in fixed order or by element index until the decoder reports the end,
 * then passes the mask and the values to the DTO constructor. Encoding wraps the DTO's own
 * `write$Self$network_release` call in beginStructure and endStructure.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.RateTemplateDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RateTemplateDtoSerializer : GeneratedSerializer<RateTemplateDto> {
    /**
     * The second addElement argument marks each element as not optional. The serial names,
     * including the snake_case template_id and user_id, must match the keys in the input exactly.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.RateTemplateDto", this, 6).apply {
            addElement("createdAt", false)
            addElement("id", false)
            addElement("rating", false)
            addElement("template_id", false)
            addElement("updatedAt", false)
            addElement("user_id", false)
        }

    /**
     * Entries follow descriptor index order: strings at 0 and 4 and ints elsewhere. Reordering
     * this array or the descriptor without the other would decode an element with the wrong type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, IntSerializer, IntSerializer, IntSerializer, StringSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): RateTemplateDto {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var indice: Int
        // Bitmask of the elements read; the constructor uses it to detect missing fields
        var seenFields: Int
        // These empty and zero values are placeholders that remain for any element the input
        // omits, so only the mask tells a missing element from a real zero.
        var createdAt = ""
        var id = 0
        var rating = 0
        var templateId = 0
        var updatedAt = ""
        var userId = 0

        // Sequential mode is taken when the format supplies every element in descriptor order, so
        // each element is read by fixed index. The mask becomes 63, which is bits 1+2+4+8+16+32
        // for all six elements.
        if (compositeDecoder.decodeSequentially()) {
            createdAt = compositeDecoder.decodeStringElement(descriptor, 0)
            id = compositeDecoder.decodeIntElement(descriptor, 1)
            rating = compositeDecoder.decodeIntElement(descriptor, 2)
            templateId = compositeDecoder.decodeIntElement(descriptor, 3)
            updatedAt = compositeDecoder.decodeStringElement(descriptor, 4)
            userId = compositeDecoder.decodeIntElement(descriptor, 5)
            seenFields = 63
        } else {
            var completed = false
            seenFields = 0
            
            while (!completed) {
                // Returns the next element's descriptor index, or -1 once the structure is
                // exhausted. Each branch sets bit 1 shl index, so input holding only id and rating
                // yields 2 or 4 = 6.
                indice = compositeDecoder.decodeElementIndex(descriptor)
                when (indice) {
                    -1 -> completed = true
                    0 -> {
                        createdAt = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        rating = compositeDecoder.decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        templateId = compositeDecoder.decodeIntElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        updatedAt = compositeDecoder.decodeStringElement(descriptor, 4)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        userId = compositeDecoder.decodeIntElement(descriptor, 5)
                        seenFields = seenFields or 0x20
                    }
                    else -> throw UnknownFieldException(indice)
                }
            }
        }

        // Must come after every element read so the decoder finishes the structure before the DTO
        // is built.
        compositeDecoder.endStructure(descriptor)

        // After the mask, the values follow descriptor order, so templateId and userId fill the
        // template_id and user_id positions.
        return RateTemplateDto(seenFields, createdAt, id, rating, templateId, updatedAt, userId, null)
    }

    override fun serialize(encoder: Encoder, value: RateTemplateDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Receives this same descriptor, so written indices match the ones decoding expects. It
        // must run between beginStructure and endStructure.
        RateTemplateDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
