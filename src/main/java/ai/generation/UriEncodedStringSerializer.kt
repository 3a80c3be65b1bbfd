/*
 * A kotlinx.serialization serializer for String that percent-encodes with Uri.encode on write and
 * undoes it with Uri.decode on read. The descriptor is a primitive string, so the encoded value
 * appears as a plain string.
 */
package ai.generation

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriEncodedStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UriEncodedString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        return Uri.decode(decoder.decodeString())
    }

    /**
     * Uri.encode turns a space into %20, so "a b" is written as "a%20b".
     */
    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(Uri.encode(value))
    }
}
