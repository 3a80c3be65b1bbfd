/*
 * Stores an Android Uri as a string by Base64-encoding its UTF-8 text with the URL-safe alphabet
 * and no line wraps or padding, and reverses these steps on read. Both directions must use the
 * same flags for the value to round-trip.
 */
package app.serialization.uri

import android.net.Uri
import android.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<Uri> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Uri {
        val encoded = decoder.decodeString()
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        // Without padding, a 4-byte text encodes to 6 characters instead of 8.
        val encodedBytes = Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val decoded = encodedBytes.toString(Charsets.UTF_8)
        return Uri.parse(decoded)
    }

    override fun serialize(encoder: Encoder, value: Uri) {
        val stringData = value.toString().toByteArray(Charsets.UTF_8)
        val encoded = Base64.encodeToString(stringData, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        encoder.encodeString(encoded)
    }
}
