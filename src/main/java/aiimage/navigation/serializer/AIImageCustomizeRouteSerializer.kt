/*
 * Converts an AIImageCustomizeRoute to and from a structure with one required Int element,
 * requiredImagesCount, at index 0. The descriptor declares that element, and childSerializers
 * lists its IntSerializer at the same index. Decoding reads values either in order or by element
 * index, records in a bitmask whether index 0 was seen, and throws when it was not.
 */
package aiimage.navigation.serializer

import com.lanrovo.feature.mivovia.aiimage.navigation.AIImageCustomizeRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AIImageCustomizeRouteSerializer : GeneratedSerializer<AIImageCustomizeRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.feature.mivovia.aiimage.navigation.AIImageCustomizeRoute", this, 1).apply {
            // Passing false marks the element as not optional, so input that lacks it ends in
            // MissingFieldException at the end of deserialize.
            addElement("requiredImagesCount", false)
        }

    /**
     * Array positions must match descriptor indices: IntSerializer sits at 0 for
     * requiredImagesCount.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> =
        arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): AIImageCustomizeRoute {
        val descriptor = this.descriptor
        val decoder0 = decoder.beginStructure(descriptor)
        var requiredImagesCount: Int = 0
        var seenElements = 0
        // When the format promises every element in declaration order, the index loop is skipped
        // and element 0 is read directly.
        if (decoder0.decodeSequentially()) {
            requiredImagesCount = decoder0.decodeIntElement(descriptor, 0)
            seenElements = 1
        } else {
            while (true) {
                // A result of -1 ends the structure, 0 is the only known element, and any other
                // index throws UnknownFieldException.
                val index = decoder0.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        requiredImagesCount = decoder0.decodeIntElement(descriptor, 0)
                        seenElements = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder0.endStructure(descriptor)
        // requiredImagesCount is a required element
        if ((seenElements and 1) != 1) {
            throw MissingFieldException("requiredImagesCount", descriptor.serialName)
        }
        return AIImageCustomizeRoute(requiredImagesCount)
    }

    override fun serialize(encoder: Encoder, value: AIImageCustomizeRoute) {
        val descriptor = this.descriptor
        val encoder0 = encoder.beginStructure(descriptor)
        // Element 0 is always written, so the output always satisfies the required-field check on
        // reading.
        encoder0.encodeIntElement(descriptor, 0, value.requiredImagesCount)
        encoder0.endStructure(descriptor)
    }
}
