/*
 * Serializes and deserializes PreviewImageScreenRoute as four elements: a Long projectId, a String
 * filePath, and nullable Float height and width, in that index order. The descriptor built in init
 * fixes the names and indices, and childSerializers lists the element serializers in the same
 * order. Reads work either sequentially or by index, with each element read recorded in a bitmask
 * passed to the route's constructor. serialize delegates the element writing to the route's own
 * write method between beginStructure and endStructure.
 */
package app.previewimage

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreviewImageScreenRouteSerializer : GeneratedSerializer<PreviewImageScreenRoute> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute",
            this,
            4
        )
        // Elements are added in index order 0 to 3, and false marks each one as not optional; the
        // decode indices below rely on this order.
        serialDescriptor.addElement("projectId", false)
        serialDescriptor.addElement("filePath", false)
        serialDescriptor.addElement("height", false)
        serialDescriptor.addElement("width", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // One Float serializer is wrapped as nullable for both height and width, and the array
        // positions must match the descriptor indices.
        val serializer = Float.serializer()
        val nullable = serializer.nullable
        val nullable1 = serializer.nullable
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            String.serializer(),
            nullable,
            nullable1
        )
    }

    override fun deserialize(decoder: Decoder): PreviewImageScreenRoute {
        val beginStructure = decoder.beginStructure(descriptor)
        var filePath_serial0: String? = null
        var width_serial0: Float?
        var height_serial0: Float?
        // Bitmask of the elements read so far
        var seen: Int
        var projectId_serial0: Long
        // In sequential mode the format supplies every element in index order, so all four are
        // read directly without asking for indices.
        if (beginStructure.decodeSequentially()) {
            projectId_serial0 = beginStructure.decodeLongElement(descriptor, 0)
            filePath_serial0 = beginStructure.decodeStringElement(descriptor, 1)
            val serializer = Float.serializer()
            height_serial0 = beginStructure.decodeNullableSerializableElement(descriptor, 2, serializer, null)
            width_serial0 = beginStructure.decodeNullableSerializableElement(descriptor, 3, serializer, null)
            // 15 is bits 1, 2, 4 and 8 together, which marks all four elements as read.
            seen = 15
        } else {
            var reading = true
            seen = 0
            projectId_serial0 = 0L
            height_serial0 = null
            width_serial0 = null
            while (reading) {
                // -1 signals the end of the structure; any other index selects one element, so
                // fields may arrive in any order.
                val index = beginStructure.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        projectId_serial0 = beginStructure.decodeLongElement(descriptor, 0)
                        // Each element ORs in its own bit. For example, reading only projectId and
                        // filePath leaves seen at 1 or 2, which is 3.
                        seen = seen or 1
                    } else {
                        if (index == 1) {
                            filePath_serial0 = beginStructure.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        } else {
                            if (index == 2) {
                                // The value held so far is passed as the previous value when the
                                // element is decoded again.
                                height_serial0 = beginStructure.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), height_serial0)
                                seen = seen or 4
                            } else {
                                if (index == 3) {
                                    width_serial0 = beginStructure.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), width_serial0)
                                    seen = seen or 8
                                } else {
                                    throw UnknownFieldException(index)
                                }
                            }
                        }
                    }
                } else {
                    reading = false
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // Elements not read keep their start values, 0 for projectId and null for the others, and
        // are passed on with the seen mask.
        return PreviewImageScreenRoute(seen, projectId_serial0, filePath_serial0, height_serial0, width_serial0, null)
    }

    override fun serialize(encoder: Encoder, value: PreviewImageScreenRoute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        PreviewImageScreenRoute.`write$Self$texttoimage_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }


}
