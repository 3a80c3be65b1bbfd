/*
 * Reads and writes DurationStateItemDto as a two-element structure of an Int count and an Int
 * duration, using the descriptor built once in init for both directions. deserialize gathers the
 * values plus a bitmask of which ones were read, then builds the object from them. serialize
 * leaves the field writing to the class's own write method.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.DurationStateItemDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DurationStateItemDtoSerializer : GeneratedSerializer<DurationStateItemDto> {
    private val descriptor0: SerialDescriptor

    init {
        // Element order sets count to index 0 and duration to index 1, matching childSerializers
        // and both decode paths.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.DurationStateItemDto", this, 2)
        serialDescriptor.addElement("count", false)
        serialDescriptor.addElement("duration", false)
        descriptor0 = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): DurationStateItemDto {
        val descriptor = descriptor0
        val composite = decoder.beginStructure(descriptor)
        var maskHi = 0
        val count: Int
        val duration: Int

        if (composite.decodeSequentially()) {
            count = composite.decodeIntElement(descriptor, 0)
            duration = composite.decodeIntElement(descriptor, 1)
            // Both elements were read in order, so bits 1 and 2 give 3.
            maskHi = 3
        } else {
            var flag = 1
            var durationVal = 0
            var countVal = 0
            var mask = 0

            while (flag != 0) {
                val decodeElementIndex = composite.decodeElementIndex(descriptor)

                // Indices may come in either order. An input with only duration leaves count at 0
                // and the mask at 2, and any index other than -1, 0 or 1 throws.
                when (decodeElementIndex) {
                    -1 -> flag = 0
                    0 -> { countVal = composite.decodeIntElement(descriptor, 0); mask = mask or 1 }
                    1 -> { durationVal = composite.decodeIntElement(descriptor, 1); mask = mask or 2 }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            count = countVal
            duration = durationVal
            maskHi = mask
        }

        composite.endStructure(descriptor)
        // The mask is passed ahead of the values so the constructor knows which of the two were
        // present.
        return DurationStateItemDto(maskHi, count, duration, null)
    }

    override val descriptor: SerialDescriptor
        get() = descriptor0

    override fun serialize(encoder: Encoder, value: DurationStateItemDto) {
        val descriptor = descriptor0
        val output = encoder.beginStructure(descriptor)
        DurationStateItemDto.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
