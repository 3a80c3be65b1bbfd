/*
 * Converts ReferenceVideo to and from any kotlinx.serialization format as a structure of eight
 * indexed elements. It follows the same scheme as the music serializer but has no isVoiceover or
 * peaks. deserialize reads elements in fixed order or by index, records each one in a bit mask and
 * passes the mask and values to the deserialization constructor. serialize delegates element
 * writing to ReferenceVideo's write$Self.
 */
package ai.generation

import android.net.Uri
import ai.generation.serializers.UriSerializer
import com.lanrovo.core.model.obmelio.ReferenceVideo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.time.Duration

/**
 * Serialization configuration for ReferenceVideo data class.
 *
 */
@OptIn(InternalSerializationApi::class)
object ReferenceVideoSerializer : GeneratedSerializer<ReferenceVideo> {

    /**
     * Eight elements; indices follow the addElement order and must line up with childSerializers
     * and the branches in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.model.obmelio.ReferenceVideo", this, 8).apply {
            addElement("id", isOptional = true)
            addElement("uploadedAssetId", isOptional = true)
            // Only uri and name are required here; unlike in ReferenceMusic, duration is optional.
            addElement("uri", isOptional = false)
            addElement("name", isOptional = false)
            addElement("duration", isOptional = true)
            addElement("networkPath", isOptional = true)
            addElement("mimeType", isOptional = true)
            addElement("order", isOptional = true)
        }

    /**
     * Entry i serves element i. duration uses the nullable DurationSerializer, matching the
     * nullable decode at index 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer().nullable,
        UriSerializer,
        String.serializer(),
        DurationSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): ReferenceVideo {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var id: String? = null
        var uploadedAssetId: Long? = null
        var uri: Uri? = null
        var name: String? = null
        var duration: Duration? = null
        var networkPath: String? = null
        var mimeType: String? = null
        var order = 0
        // Elements that are not read keep these placeholders with their mask bits clear, leaving
        // defaults or missing-field errors to the constructor.
        var seen = 0

        // This sequential path serves formats that supply every element in order. All eight are
        // read, so seen is 255 (0xFF, the eight low bits set).
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(desc, 0)
            uploadedAssetId = dec.decodeNullableSerializableElement(desc, 1, Long.serializer(), null)
            uri = dec.decodeSerializableElement(desc, 2, UriSerializer, null)
            name = dec.decodeStringElement(desc, 3)
            // Duration is decoded as nullable here, so an explicit null is accepted for it.
            duration = dec.decodeNullableSerializableElement(desc, 4, DurationSerializer, null)
            networkPath = dec.decodeNullableSerializableElement(desc, 5, String.serializer(), null)
            mimeType = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), null)
            order = dec.decodeIntElement(desc, 7)
            seen = 255
        } else {
            var decoding = true
            while (decoding) {
                // On the indexed path, elements come in any order until DECODE_DONE, and indices
                // outside 0..7 throw UnknownFieldException. Each branch ORs in 1 shl index; for
                // example, order at index 7 sets 0x80.
                when (val idx = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        id = dec.decodeStringElement(desc, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // Passing the current value as previousValue gives a repeated element
                        // access to the earlier one; its bit is simply set again.
                        uploadedAssetId = dec.decodeNullableSerializableElement(desc, 1, Long.serializer(), uploadedAssetId)
                        seen = seen or 0x2
                    }
                    2 -> {
                        uri = dec.decodeSerializableElement(desc, 2, UriSerializer, uri)
                        seen = seen or 0x4
                    }
                    3 -> {
                        name = dec.decodeStringElement(desc, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        duration = dec.decodeNullableSerializableElement(desc, 4, DurationSerializer, duration)
                        seen = seen or 0x10
                    }
                    5 -> {
                        networkPath = dec.decodeNullableSerializableElement(desc, 5, String.serializer(), networkPath)
                        seen = seen or 0x20
                    }
                    6 -> {
                        mimeType = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), mimeType)
                        seen = seen or 0x40
                    }
                    7 -> {
                        order = dec.decodeIntElement(desc, 7)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // Ends the structure only after every element has been consumed, and before construction.
        dec.endStructure(desc)
        // The seen mask lets the deserialization constructor apply defaults and report missing required fields.
        return ReferenceVideo(
            seen,
            id,
            uploadedAssetId,
            uri,
            name,
            duration,
            networkPath,
            mimeType,
            order,
            null,
        )
    }

    /**
     * write$Self decides which elements are emitted; this method only opens and closes the
     * structure around it.
     */
    override fun serialize(encoder: Encoder, value: ReferenceVideo) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        ReferenceVideo.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
