/*
 * Decodes a ReferenceMusic by hand, requiring only uri, name and duration, while every other
 * element may be left out of the input. The descriptor, childSerializers and deserialize share one
 * element order: id, uploadedAssetId, uri, name, isVoiceover, duration, peaks. Each decoded
 * element sets its bit in a mask. A missing required bit raises the library's missing-field
 * exception. The constructor is then called with or without id, so a missing id takes the model's
 * default and other absent optional fields stay null.
 */
package app.ai

import android.net.Uri
import app.serialization.uri.UriSerializer
import com.lanrovo.core.model.obmelio.ReferenceMusic
import kotlin.time.Duration
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReferenceMusicSerializer : GeneratedSerializer<ReferenceMusic> {
    /**
     * Indices 0–6 follow this order; childSerializers and the when branches below must stay in
     * step with it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lanrovo.core.model.obmelio.ReferenceMusic") {
            element("id", String.serializer().descriptor, isOptional = true)
            // Unlike ReferenceImage, uploadedAssetId may be absent here; only uri, name and
            // duration are required.
            element("uploadedAssetId", Long.serializer().nullable.descriptor, isOptional = true)
            element("uri", UriSerializer.descriptor, isOptional = false)
            element("name", String.serializer().descriptor, isOptional = false)
            element("isVoiceover", Boolean.serializer().nullable.descriptor, isOptional = true)
            // Non-nullable and required: input without a duration key fails the mask check.
            element("duration", Duration.serializer().descriptor, isOptional = false)
            element("peaks", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Same order and nullability as the descriptor elements, index for index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            UriSerializer,
            String.serializer(),
            Boolean.serializer().nullable,
            Duration.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ReferenceMusic =
        decoder.decodeStructure(descriptor) {
            // Bits: id 1, uploadedAssetId 2, uri 4, name 8, isVoiceover 16, duration 32, peaks 64.
            var seen = 0
            var id: String? = null
            var uploadedAssetId: Long? = null
            var uri: Uri? = null
            var name: String? = null
            var isVoiceover: Boolean? = null
            var duration: Duration? = null
            var peaks: String? = null

            // In sequential mode all seven elements are read in index order, so seen becomes 127
            // and id is never null.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                uploadedAssetId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
                uri = decodeSerializableElement(descriptor, 2, UriSerializer, null)
                name = decodeStringElement(descriptor, 3)
                isVoiceover = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
                duration = decodeSerializableElement(descriptor, 5, Duration.serializer(), null)
                peaks = decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
                seen = 127
            } else {
                // Otherwise keys come in any order; absent optional ones keep their null start,
                // and a repeated key keeps its last decoded value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // DECODE_DONE ends the loop once the decoder has no more keys; an index
                        // outside 0–6 throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            uploadedAssetId =
                                decodeNullableSerializableElement(descriptor, 1, Long.serializer(), uploadedAssetId)
                            seen = seen or 2
                        }
                        2 -> {
                            uri = decodeSerializableElement(descriptor, 2, UriSerializer, uri)
                            seen = seen or 4
                        }
                        3 -> {
                            name = decodeStringElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            isVoiceover =
                                decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isVoiceover)
                            seen = seen or 0x10
                        }
                        5 -> {
                            duration = decodeSerializableElement(descriptor, 5, Duration.serializer(), duration)
                            seen = seen or 0x20
                        }
                        6 -> {
                            peaks = decodeNullableSerializableElement(descriptor, 6, String.serializer(), peaks)
                            seen = seen or 0x40
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // uri, name and duration must be present.
            if ((seen and 44) != 44) {
                // Example: uri, name and peaks only gives seen 76; 76 and 44 is 12, so this throws
                // reporting duration as missing.
                throwMissingFieldException(seen, 44, descriptor)
            }

            // A null id means the key was absent, so the constructor's default id is used; the !!
            // calls hold because the mask check passed.
            if (id != null) {
                ReferenceMusic(
                    id = id,
                    uploadedAssetId = uploadedAssetId,
                    uri = uri!!,
                    name = name!!,
                    isVoiceover = isVoiceover,
                    duration = duration!!,
                    peaks = peaks
                )
            } else {
                ReferenceMusic(
                    uploadedAssetId = uploadedAssetId,
                    uri = uri!!,
                    name = name!!,
                    isVoiceover = isVoiceover,
                    duration = duration!!,
                    peaks = peaks
                )
            }
        }

    // Writing is left to the model's own generated serializer.
    override fun serialize(encoder: Encoder, value: ReferenceMusic): Unit =
        ReferenceMusic.serializer().serialize(encoder, value)
}
