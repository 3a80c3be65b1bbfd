/*
 * Reads and writes CategoryTemplatesDto as a three-element structure: an Int id, a String title,
 * and a templates value whose serializer comes from the third slot of the class's own
 * child-serializer table. The descriptor built once in init is shared by every call. deserialize
 * fills the fields either in fixed order or by index lookup and records the ones it saw in a
 * bitmask. serialize passes the field writing to the class's own write method between
 * beginStructure and endStructure.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CategoryTemplatesDtoSerializer : GeneratedSerializer<CategoryTemplatesDto> {
    private val descriptor0: SerialDescriptor

    init {
        // Element order fixes the indices 0, 1 and 2 that deserialize and childSerializers rely
        // on, and none of the three is marked optional.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.CategoryTemplatesDto", this, 3)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("title", false)
        serialDescriptor.addElement("templates", false)
        descriptor0 = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CategoryTemplatesDto.`$childSerializers`
        // Positions must match the descriptor: id, then title, then templates.
        return arrayOf(IntSerializer, StringSerializer, childSerializers[2].value)
    }

    override fun deserialize(decoder: Decoder): CategoryTemplatesDto {
        val descriptor = descriptor0
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = CategoryTemplatesDto.`$childSerializers`

        val id: Int
        val title: String?
        val templates: Any?
        val flag: Int
        // Sequential mode reads each element once in declared order, so all three bits are set: 1
        // or 2 or 4 gives 7.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            title = composite.decodeStringElement(descriptor, 1)
            val templatesSerializer = childSerializers[2].value
            templates = composite.decodeSerializableElement(descriptor, 2, templatesSerializer as DeserializationStrategy<*>, null)
            flag = 7
        } else {
            var decodeElementIndex: Int
            var id2 = 0
            var title2: String? = null
            var templates2: Any? = null
            var flag3 = 0

            while (true) {
                decodeElementIndex = composite.decodeElementIndex(descriptor)

                // An index of -1 means the input has no more elements, and any index above 2 is
                // rejected as an unknown field.
                if (decodeElementIndex == -1) break

                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) throw UnknownFieldException(decodeElementIndex)
                        val templatesSerializer = childSerializers[2].value
                        // The templates value already read is passed back as the previous value,
                        // so a repeated key is decoded against it.
                        templates2 = composite.decodeSerializableElement(descriptor, 2, templatesSerializer as DeserializationStrategy<*>, templates2)
                        flag3 = flag3 or 4
                    } else {
                        title2 = composite.decodeStringElement(descriptor, 1)
                        flag3 = flag3 or 2
                    }
                } else {
                    id2 = composite.decodeIntElement(descriptor, 0)
                    flag3 = flag3 or 1
                }
            }

            id = id2
            title = title2
            templates = templates2
            flag = flag3
        }

        composite.endStructure(descriptor)
        // A templates value that is not a List becomes null through the safe cast. The mask tells
        // the constructor which elements were present; for example, input with only id and title
        // yields 3.
        return CategoryTemplatesDto(flag, id, title, templates as? List<*>, null)
    }

    override val descriptor: SerialDescriptor
        get() = descriptor0

    override fun serialize(encoder: Encoder, value: CategoryTemplatesDto) {
        val descriptor = descriptor0
        val output = encoder.beginStructure(descriptor)
        CategoryTemplatesDto.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
