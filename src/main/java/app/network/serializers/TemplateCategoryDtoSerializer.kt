/*
 * Converts TemplateCategoryDto, whose fifth element is a nested list, to and from
 * kotlinx.serialization formats. The list's serializer is taken from the DTO's `$childSerializers`
 * table at index 4, both in childSerializers and in deserialize, so both paths use the same entry.
 * Scalars are read directly and the list through decodeSerializableElement. The bitmask and the
 * values then go to the DTO constructor, while encoding delegates to `write$Self$network_release`.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.TemplateCategoryDto
import kotlinx.serialization.DeserializationStrategy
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

object TemplateCategoryDtoSerializer : GeneratedSerializer<TemplateCategoryDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateCategoryDto", this, 5).apply {
            addElement("title", false)
            addElement("id", false)
            addElement("parentId", false)
            addElement("linkName", false)
            addElement("subcategories", false)
        }

    /**
     * Position 4 must hold the list serializer because descriptor element 4 is subcategories. The
     * others are string, int, int and string in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val subcategoriesSerializer: KSerializer<*> = TemplateCategoryDto.`$childSerializers`[4].value
        return arrayOf(StringSerializer, IntSerializer, IntSerializer, StringSerializer, subcategoriesSerializer)
    }

    override fun deserialize(decoder: Decoder): TemplateCategoryDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once before any element is read. The cast gives the entry the List type that
        // decodeSerializableElement needs to return a value assignable to subcategories.
        val subcategoriesSerializer = TemplateCategoryDto.`$childSerializers`[4].value as DeserializationStrategy<List<*>>
        var indice: Int
        // Bitmask of the elements read; the constructor uses it to detect missing fields
        var seenFields: Int
        var title = ""
        var id = 0
        var parentId = 0
        var linkName = ""
        // Stays null if the input has no subcategories key. Bit 0x10 then stays clear, which
        // separates a missing list from an empty one.
        var subcategories: List<*>? = null
        
        if (compositeDecoder.decodeSequentially()) {
            title = compositeDecoder.decodeStringElement(descriptor, 0)
            id = compositeDecoder.decodeIntElement(descriptor, 1)
            parentId = compositeDecoder.decodeIntElement(descriptor, 2)
            linkName = compositeDecoder.decodeStringElement(descriptor, 3)
            // In sequential mode each element is read once, so no earlier value exists and null is
            // passed as the previous value.
            subcategories = compositeDecoder.decodeSerializableElement(descriptor, 4, subcategoriesSerializer, null)
            // 31 sets bits 1+2+4+8+16 for all five elements.
            seenFields = 31
        } else {
            var completed = false
            seenFields = 0
            while (!completed) {
                // Each index sets bit 1 shl index, so title and subcategories alone give 1 or 0x10
                // = 17. Any other index besides -1 throws UnknownFieldException.
                indice = compositeDecoder.decodeElementIndex(descriptor)
                when (indice) {
                    -1 -> completed = true
                    0 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        parentId = compositeDecoder.decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        linkName = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        // Offers the list decoded so far as the previous value, which a format may
                        // use to merge a repeated key into it rather than start from null.
                        subcategories = compositeDecoder.decodeSerializableElement(descriptor, 4, subcategoriesSerializer, subcategories)
                        seenFields = seenFields or 0x10
                    }
                    else -> throw UnknownFieldException(indice)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // After the mask, the arguments mirror descriptor indices 0 to 4.
        return TemplateCategoryDto(seenFields, title, id, parentId, linkName, subcategories, null)
    }

    override fun serialize(encoder: Encoder, value: TemplateCategoryDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Uses the same descriptor, so element indices written here match the ones deserialize
        // reads.
        TemplateCategoryDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
