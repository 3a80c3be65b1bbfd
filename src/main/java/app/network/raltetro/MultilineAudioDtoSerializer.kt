/*
 * Converts a MultilineAudioDto to and from a ten-element structure whose values are all non-null.
 * The strings are id, type, mediaPath and title; the ints are assetId and volume; the doubles are
 * projectStart, mediaStart, mediaDuration and duration. Encoding opens the structure and delegates
 * the writes to MultilineAudioDto.`write$Self`. Decoding reads each element with a primitive
 * decode call chosen by its index and records the indices it saw in a bit mask handed to the
 * constructor. The descriptor, childSerializers and both decode branches share one index order, so
 * a new field needs the same index in each.
 */
package app.network.raltetro

import com.lanrovo.core.network.raltetro.model.MultilineAudioDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultilineAudioDtoSerializer : GeneratedSerializer<MultilineAudioDto> {
    /**
     * Element indices run 0 to 9 in addElement order, and none is flagged optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.model.MultilineAudioDto", this, 10).apply {
            addElement("id", false)
            addElement("assetId", false)
            addElement("projectStart", false)
            addElement("type", false)
            addElement("mediaPath", false)
            addElement("title", false)
            addElement("mediaStart", false)
            addElement("mediaDuration", false)
            addElement("volume", false)
            addElement("duration", false)
        }

    /**
     * Serializers must line up with the descriptor index by index. None is wrapped as nullable,
     * which matches the non-null primitive decode calls used in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), Int.serializer(), Double.serializer(), String.serializer(), String.serializer(), String.serializer(), Double.serializer(), Double.serializer(), Int.serializer(), Double.serializer())

    override fun serialize(encoder: Encoder, value: MultilineAudioDto) {
        with(encoder.beginStructure(descriptor)) {
            MultilineAudioDto.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): MultilineAudioDto {
        // bit i is set once element i has been decoded
        var bitCount = 0
        // These starting values hold only until the element is read. A missing element keeps its
        // starting value (empty string, 0 or 0.0) and leaves its mask bit clear, so the mask, not
        // the value, shows absence.
        var field0 = ""
        var field1 = 0
        var field2 = 0.0
        var field3 = ""
        var field4 = ""
        var field5 = ""
        var field6 = 0.0
        var field7 = 0.0
        var field8 = 0
        var field9 = 0.0
        with(decoder.beginStructure(descriptor)) {
            // A sequential format supplies all ten elements in order, so after this branch the
            // mask is 1023, with bits 0 through 9 all set.
            if (decodeSequentially()) {
                field0 = decodeStringElement(descriptor, 0)
                bitCount = bitCount or 1
                field1 = decodeIntElement(descriptor, 1)
                bitCount = bitCount or (1 shl 1)
                field2 = decodeDoubleElement(descriptor, 2)
                bitCount = bitCount or (1 shl 2)
                field3 = decodeStringElement(descriptor, 3)
                bitCount = bitCount or (1 shl 3)
                field4 = decodeStringElement(descriptor, 4)
                bitCount = bitCount or (1 shl 4)
                field5 = decodeStringElement(descriptor, 5)
                bitCount = bitCount or (1 shl 5)
                field6 = decodeDoubleElement(descriptor, 6)
                bitCount = bitCount or (1 shl 6)
                field7 = decodeDoubleElement(descriptor, 7)
                bitCount = bitCount or (1 shl 7)
                field8 = decodeIntElement(descriptor, 8)
                bitCount = bitCount or (1 shl 8)
                field9 = decodeDoubleElement(descriptor, 9)
                bitCount = bitCount or (1 shl 9)
            } else {
                var done = false
                while (!done) {
                    // Index-driven reading accepts any key order. A duplicate key replaces the
                    // earlier value, and any index above 9 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> { done = true; continue }
                        0 -> { field0 = decodeStringElement(descriptor, 0); bitCount = bitCount or 1 }
                        1 -> { field1 = decodeIntElement(descriptor, 1); bitCount = bitCount or (1 shl 1) }
                        2 -> { field2 = decodeDoubleElement(descriptor, 2); bitCount = bitCount or (1 shl 2) }
                        3 -> { field3 = decodeStringElement(descriptor, 3); bitCount = bitCount or (1 shl 3) }
                        4 -> { field4 = decodeStringElement(descriptor, 4); bitCount = bitCount or (1 shl 4) }
                        5 -> { field5 = decodeStringElement(descriptor, 5); bitCount = bitCount or (1 shl 5) }
                        6 -> { field6 = decodeDoubleElement(descriptor, 6); bitCount = bitCount or (1 shl 6) }
                        7 -> { field7 = decodeDoubleElement(descriptor, 7); bitCount = bitCount or (1 shl 7) }
                        8 -> { field8 = decodeIntElement(descriptor, 8); bitCount = bitCount or (1 shl 8) }
                        9 -> { field9 = decodeDoubleElement(descriptor, 9); bitCount = bitCount or (1 shl 9) }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Example: if only id, assetId and duration arrive, the mask is 1 + 2 + 512 = 515. The
        // mask goes first, the ten values follow in index order, and a final null fills the last
        // parameter.
        return MultilineAudioDto(bitCount, field0, field1, field2, field3, field4, field5, field6, field7, field8, field9, null)
    }
}
