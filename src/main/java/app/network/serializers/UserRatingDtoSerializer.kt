/*
 * Converts UserRatingDto to and from kotlinx.serialization formats as six required elements:
 * createdAt and updatedAt strings plus four ints. The descriptor uses the input names template_id
 * and user_id, which deserialize stores in templateId and userId. serialize defers to the DTO's
 * write$Self inside one structure. deserialize collects values by index along with a bitMask0 of
 * which arrived, then hands both to the constructor.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.UserRatingDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserRatingDtoSerializer : GeneratedSerializer<UserRatingDto> {
    /**
     * Index order is createdAt, id, rating, template_id, updatedAt, user_id, and childSerializers
     * and deserialize follow the same order.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.UserRatingDto", this, 6) {
            init {
                addElement("createdAt", isOptional = false)
                addElement("id", isOptional = false)
                addElement("rating", isOptional = false)
                addElement("template_id", isOptional = false)
                addElement("updatedAt", isOptional = false)
                addElement("user_id", isOptional = false)
            }

        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer
    )

    override fun serialize(encoder: Encoder, `value`: UserRatingDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        UserRatingDto.`write$Self`(`value`, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserRatingDto {
        var readAll: Boolean = true
        // One bit per element that was read from the input.
        var bitMask0: Int = 0
        // Strings start null and ints start at 0 until read. An unread element keeps that value
        // and its bit stays clear.
        var createdAt: String? = null
        var id: Int = 0
        var rating: Int = 0
        var templateId: Int = 0
        var updatedAt: String? = null
        var userId: Int = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode all six elements are read in order, ending with a mask of 63.
        if (compositeDecoder.decodeSequentially()) {
            createdAt = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = 1 or bitMask0
            id = compositeDecoder.decodeIntElement(descriptor, 1)
            bitMask0 = 2 or bitMask0
            rating = compositeDecoder.decodeIntElement(descriptor, 2)
            bitMask0 = 4 or bitMask0
            templateId = compositeDecoder.decodeIntElement(descriptor, 3)
            bitMask0 = 8 or bitMask0
            updatedAt = compositeDecoder.decodeStringElement(descriptor, 4)
            bitMask0 = 16 or bitMask0
            userId = compositeDecoder.decodeIntElement(descriptor, 5)
            bitMask0 = 32 or bitMask0
        } else {
            while (readAll) {
                // Keys are handled in input order. -1 ends the loop, and an index above 5 throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readAll = false
                    0 -> {
                        createdAt = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = 1 or bitMask0
                    }

                    1 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 1)
                        bitMask0 = 2 or bitMask0
                    }

                    2 -> {
                        rating = compositeDecoder.decodeIntElement(descriptor, 2)
                        bitMask0 = 4 or bitMask0
                    }

                    3 -> {
                        // template_id sets the value 8. For instance, input holding only id,
                        // rating and template_id gives 2 or 4 or 8 = 14.
                        templateId = compositeDecoder.decodeIntElement(descriptor, 3)
                        bitMask0 = 8 or bitMask0
                    }

                    4 -> {
                        updatedAt = compositeDecoder.decodeStringElement(descriptor, 4)
                        bitMask0 = 16 or bitMask0
                    }

                    5 -> {
                        userId = compositeDecoder.decodeIntElement(descriptor, 5)
                        bitMask0 = 32 or bitMask0
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask comes before the six values in constructor order, followed by null.
        return UserRatingDto(bitMask0, createdAt, id, rating, templateId, updatedAt, userId, null)
    }
}
