/*
 * Converts a MediaItemMetaDto to and from any kotlinx.serialization format as a structure of six
 * nullable elements: path, assetParentId, originalDuration, trimStart, volume and status. The
 * descriptor fixes each element's index, and childSerializers gives the matching value serializer
 * for each index. Deserialize reads elements by those same indices. Encoding hands the open
 * structure to MediaItemMetaDto.`write$Self`. Decoding collects the values plus a presence mask
 * and passes both to the class constructor, so the element order must stay the same in all these
 * places.
 */
package app.network.raltetro

import com.lanrovo.core.network.raltetro.model.MediaItemMetaDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MediaItemMetaDtoSerializer : GeneratedSerializer<MediaItemMetaDto> {
    /**
     * Indices follow the addElement order, so path is 0 and status is 5. The false flag marks
     * every element as not optional, even though each value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.raltetro.model.MediaItemMetaDto", this, 6).apply {
            addElement("path", false)
            addElement("assetParentId", false)
            addElement("originalDuration", false)
            addElement("trimStart", false)
            addElement("volume", false)
            addElement("status", false)
        }

    /**
     * One serializer per element index, in descriptor order: String, String, Double, Double, Int,
     * String. Each is wrapped as nullable so an explicit null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable, Double.serializer().nullable, Double.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)

    /**
     * endStructure must run after the element writes so the format can close the structure it
     * opened.
     */
    override fun serialize(encoder: Encoder, value: MediaItemMetaDto) {
        with(encoder.beginStructure(descriptor)) {
            MediaItemMetaDto.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): MediaItemMetaDto {
        // bit i is set once element i has been decoded
        var bitCount = 0
        // Every slot starts as null, so an element the input leaves out stays null and its mask
        // bit stays clear.
        var field0 = 0.let { _ -> null as String? }
        var field1 = 0.let { _ -> null as String? }
        var field2 = 0.0.let { _ -> null as Double? }
        var field3 = 0.0.let { _ -> null as Double? }
        var field4 = 0.let { _ -> null as Int? }
        var field5 = 0.let { _ -> null as String? }
        with(decoder.beginStructure(descriptor)) {
            // A format that answers true promises all six elements in index order, so each is read
            // once without looking up an index.
            if (decodeSequentially()) {
                field0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
                bitCount = bitCount or 1
                field1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                bitCount = bitCount or (1 shl 1)
                field2 = decodeNullableSerializableElement(descriptor, 2, Double.serializer(), field2)
                bitCount = bitCount or (1 shl 2)
                field3 = decodeNullableSerializableElement(descriptor, 3, Double.serializer(), field3)
                bitCount = bitCount or (1 shl 3)
                field4 = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), field4)
                bitCount = bitCount or (1 shl 4)
                field5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5)
                bitCount = bitCount or (1 shl 5)
            } else {
                var done = false
                while (!done) {
                    // Keys may arrive in any order. A repeated key overwrites the earlier value,
                    // and any index other than 0 to 5 or DECODE_DONE throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> { done = true; continue }
                        0 -> { field0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0); bitCount = bitCount or 1 }
                        1 -> { field1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1); bitCount = bitCount or (1 shl 1) }
                        2 -> { field2 = decodeNullableSerializableElement(descriptor, 2, Double.serializer(), field2); bitCount = bitCount or (1 shl 2) }
                        3 -> { field3 = decodeNullableSerializableElement(descriptor, 3, Double.serializer(), field3); bitCount = bitCount or (1 shl 3) }
                        4 -> { field4 = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), field4); bitCount = bitCount or (1 shl 4) }
                        5 -> { field5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5); bitCount = bitCount or (1 shl 5) }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Example: input holding only path and volume gives mask 1 or 16 = 17. The mask, the six
        // values and a trailing null go to the constructor in that order.
        return MediaItemMetaDto(bitCount, field0, field1, field2, field3, field4, field5, null)
    }
}
