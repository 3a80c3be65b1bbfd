/*
 * Decodes a ReferenceImage by hand from any kotlinx encoder format, with only decoding customised
 * here. The descriptor, childSerializers and the indices in deserialize share one element order:
 * id, uploadedAssetId, uri, name, networkPath. deserialize sets one bit per decoded element and
 * checks that all but id were seen. It then calls the constructor with or without id, so an absent
 * id takes the model's default. The file-level suppressions and opt-ins allow use of the library's
 * internal GeneratedSerializer and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ai

import android.net.Uri
import app.serialization.uri.UriSerializer
import com.lanrovo.core.model.obmelio.ReferenceImage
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
object ReferenceImageSerializer : GeneratedSerializer<ReferenceImage> {
    /**
     * Element order here fixes indices 0–4 for childSerializers and deserialize; reordering one
     * without the others mismatches fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lanrovo.core.model.obmelio.ReferenceImage") {
            element("id", String.serializer().descriptor, isOptional = true)
            // Marked non-optional, so the key must appear in the input even though its value may
            // be null; networkPath is the same.
            element("uploadedAssetId", Long.serializer().nullable.descriptor, isOptional = false)
            element("uri", UriSerializer.descriptor, isOptional = false)
            element("name", String.serializer().descriptor, isOptional = false)
            element("networkPath", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            UriSerializer,
            String.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ReferenceImage =
        decoder.decodeStructure(descriptor) {
            // Bit per decoded element: id 1, uploadedAssetId 2, uri 4, name 8, networkPath 16.
            var seen = 0
            var id: String? = null
            var uploadedAssetId: Long? = null
            var uri: Uri? = null
            var name: String? = null
            var networkPath: String? = null

            // Sequential mode reads all five elements in index order without keys, so every bit
            // counts as seen (31) and id is always non-null.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                uploadedAssetId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
                uri = decodeSerializableElement(descriptor, 2, UriSerializer, null)
                name = decodeStringElement(descriptor, 3)
                networkPath = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                seen = 31
            } else {
                // Keys may come in any order or be absent; a repeated key keeps the value decoded
                // last, and an index outside 0–4 throws.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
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
                            networkPath =
                                decodeNullableSerializableElement(descriptor, 4, String.serializer(), networkPath)
                            seen = seen or 0x10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Every element except the optional id must be present.
            if ((seen and 30) != 30) {
                // Example: input with only uri and name gives seen 12; 12 and 30 is 12, not 30, so
                // this throws naming uploadedAssetId and networkPath.
                throwMissingFieldException(seen, 30, descriptor)
            }

            // A null id means the key was absent, so the constructor's default id is used; the !!
            // calls hold because the mask check passed.
            if (id != null) {
                ReferenceImage(
                    id = id,
                    uploadedAssetId = uploadedAssetId,
                    uri = uri!!,
                    name = name!!,
                    networkPath = networkPath,
                )
            } else {
                ReferenceImage(
                    uploadedAssetId = uploadedAssetId,
                    uri = uri!!,
                    name = name!!,
                    networkPath = networkPath,
                )
            }
        }

    // Writing is left to the model's own generated serializer.
    override fun serialize(encoder: Encoder, value: ReferenceImage): Unit =
        ReferenceImage.serializer().serialize(encoder, value)
}
