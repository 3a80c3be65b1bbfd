/*
 * Converts TemplateSubcategoryDto to and from kotlinx.serialization formats as five indexed
 * elements: title, id, parentId, linkName and isSelected. The descriptor fixes the names and
 * indices, and childSerializers gives the element serializer for each index. serialize hands the
 * writing to the DTO's own write$Self. deserialize reads elements by index, then passes the values
 * and a presence bit mask to the DTO's constructor. Every step refers to elements only by index,
 * so the order must match across the descriptor, childSerializers and both decode branches.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.TemplateSubcategoryDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TemplateSubcategoryDtoSerializer : GeneratedSerializer<TemplateSubcategoryDto> {
    /**
     * Only isSelected is marked optional, so input may leave it out, while the other four elements
     * are expected.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateSubcategoryDto", this, 5) {
            init {
                addElement("title", isOptional = false)
                addElement("id", isOptional = false)
                addElement("parentId", isOptional = false)
                addElement("linkName", isOptional = false)
                addElement("isSelected", isOptional = true)
            }

        }

    /**
     * The order follows descriptor indices 0 to 4: title is a non-null string, id and parentId are
     * nullable ints, linkName is a nullable string and isSelected is a plain boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer
    )

    override fun serialize(encoder: Encoder, `value`: TemplateSubcategoryDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        TemplateSubcategoryDto.`write$Self`(`value`, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Each element read sets bit 1 shl index in bitMask0. For example, input holding only title
     * and isSelected gives 1 or 16 = 17, and a full read gives 31.
     */
    override fun deserialize(decoder: Decoder): TemplateSubcategoryDto {
        var readAll: Boolean = true
        // One bit per element that was read from the input.
        var bitMask0: Int = 0
        var title: String? = null
        var id: Int? = null
        var parentId: Int? = null
        var linkName: String? = null
        // Starts false, so input without the optional isSelected element still produces a boolean.
        var isSelected: Boolean = false
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats supply every element in descriptor order, so all five are read
        // straight through.
        if (compositeDecoder.decodeSequentially()) {
            title = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = 1 or bitMask0
            id = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            bitMask0 = 2 or bitMask0
            parentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            bitMask0 = 4 or bitMask0
            linkName = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            bitMask0 = 8 or bitMask0
            isSelected = compositeDecoder.decodeBooleanElement(descriptor, 4)
            bitMask0 = 16 or bitMask0
        } else {
            while (readAll) {
                // Indices arrive in input order, and -1 ends the structure. Any index outside 0 to
                // 4 falls to the else branch and throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readAll = false
                    0 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = 1 or bitMask0
                    }

                    1 -> {
                        // The value already held is passed as the previous value. If the key
                        // repeats, the later read replaces it and the bit simply stays set.
                        id = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, id)
                        bitMask0 = 2 or bitMask0
                    }

                    2 -> {
                        parentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, parentId)
                        bitMask0 = 4 or bitMask0
                    }

                    3 -> {
                        linkName = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, linkName)
                        bitMask0 = 8 or bitMask0
                    }

                    4 -> {
                        isSelected = compositeDecoder.decodeBooleanElement(descriptor, 4)
                        bitMask0 = 16 or bitMask0
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An element present as explicit null still sets its bit, so the constructor sees a
        // different mask for it than for an absent element. The trailing argument is always null.
        return TemplateSubcategoryDto(bitMask0, title, id, parentId, linkName, isSelected, null)
    }
}
