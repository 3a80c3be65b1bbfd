/*
 * Converts a VEditorProjectDataDto to and from a four-element structure: two floats, defaultHeight
 * and defaultWidth, followed by the mediaItems and multilineAudios lists. The list serializers are
 * not built here. They are read by index from VEditorProjectDataDto.`$childSerializers`, so
 * childSerializers and deserialize use the same instances. Decoding tracks which elements arrived
 * in a mask passed to the constructor. Encoding delegates to `write$Self` between beginStructure
 * and endStructure.
 */
package app.network.raltetro

import com.lanrovo.core.network.raltetro.model.MediaItemDto
import com.lanrovo.core.network.raltetro.model.MultilineAudioDto
import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VEditorProjectDataDtoSerializer : GeneratedSerializer<VEditorProjectDataDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto", this, 4).apply {
            addElement("defaultHeight", false)
            addElement("defaultWidth", false)
            addElement("mediaItems", false)
            addElement("multilineAudios", false)
        }

    /**
     * Entries 2 and 3 come from the shared array through .value. Entries 0 and 1 are plain Float
     * serializers, and the array's slots at those indices are not read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSers = VEditorProjectDataDto.`$childSerializers`
        return arrayOf<KSerializer<*>>(Float.serializer(), Float.serializer(), childSers[2].value, childSers[3].value)
    }

    override fun serialize(encoder: Encoder, value: VEditorProjectDataDto) {
        with(encoder.beginStructure(descriptor)) {
            VEditorProjectDataDto.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): VEditorProjectDataDto {
        // bit i is set once element i has been decoded
        var bitCount = 0
        // The floats start at 0.0f and the lists at null. Either starting value survives only when
        // its element is absent, which the mask shows as a clear bit.
        var field0 = 0.0f
        var field1 = 0.0f
        var field2 = 0.let { _ -> null as List<MediaItemDto>? }
        var field3 = 0.let { _ -> null as List<MultilineAudioDto>? }
        // Fetched once so both decode branches use the same list serializers. The casts below give
        // decodeSerializableElement the element types it needs to return typed lists.
        val childSers = VEditorProjectDataDto.`$childSerializers`
        with(decoder.beginStructure(descriptor)) {
            if (decodeSequentially()) {
                field0 = decodeFloatElement(descriptor, 0)
                bitCount = bitCount or 1
                field1 = decodeFloatElement(descriptor, 1)
                bitCount = bitCount or (1 shl 1)
                // decodeSerializableElement is the non-null variant, so a list that is present in
                // the input comes back as a non-null value.
                field2 = decodeSerializableElement(descriptor, 2, childSers[2].value as DeserializationStrategy<List<MediaItemDto>>, field2)
                bitCount = bitCount or (1 shl 2)
                field3 = decodeSerializableElement(descriptor, 3, childSers[3].value as DeserializationStrategy<List<MultilineAudioDto>>, field3)
                bitCount = bitCount or (1 shl 3)
            } else {
                var done = false
                while (!done) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> { done = true; continue }
                        0 -> { field0 = decodeFloatElement(descriptor, 0); bitCount = bitCount or 1 }
                        1 -> { field1 = decodeFloatElement(descriptor, 1); bitCount = bitCount or (1 shl 1) }
                        2 -> { field2 = decodeSerializableElement(descriptor, 2, childSers[2].value as DeserializationStrategy<List<MediaItemDto>>, field2); bitCount = bitCount or (1 shl 2) }
                        3 -> { field3 = decodeSerializableElement(descriptor, 3, childSers[3].value as DeserializationStrategy<List<MultilineAudioDto>>, field3); bitCount = bitCount or (1 shl 3) }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Example: input with both sizes and mediaItems but no multilineAudios yields mask 1 + 2 +
        // 4 = 7. In that case field3 stays null, and the trailing null fills the last constructor
        // parameter.
        return VEditorProjectDataDto(bitCount, field0, field1, field2, field3, null)
    }
}
