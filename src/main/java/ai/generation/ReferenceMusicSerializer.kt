/*
 * Converts ReferenceMusic to and from any kotlinx.serialization format as a structure of ten
 * indexed elements. The descriptor fixes each element's name, index and optionality, and
 * childSerializers gives the serializer for each index. deserialize reads the elements either in
 * fixed order or one index at a time, sets one bit in an Int mask per element read, and passes the
 * mask and raw values to the class's deserialization constructor. serialize hands element writing
 * to ReferenceMusic's write$Self, so output layout comes from the class and must agree with this
 * descriptor.
 */
package ai.generation

import android.net.Uri
import ai.generation.serializers.UriSerializer
import com.lanrovo.core.model.obmelio.ReferenceMusic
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
 * Serialization configuration for ReferenceMusic data class.
 *
 */
@OptIn(InternalSerializationApi::class)
object ReferenceMusicSerializer : GeneratedSerializer<ReferenceMusic> {

    /**
     * The 10 is the element count. Indices follow the addElement order below and must match
     * childSerializers and the when branches in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.model.obmelio.ReferenceMusic", this, 10).apply {
            addElement("id", isOptional = true)
            addElement("uploadedAssetId", isOptional = true)
            // uri, name and duration are the only elements marked required; the rest may be absent
            // from input.
            addElement("uri", isOptional = false)
            addElement("name", isOptional = false)
            addElement("isVoiceover", isOptional = true)
            addElement("duration", isOptional = false)
            addElement("peaks", isOptional = true)
            addElement("networkPath", isOptional = true)
            addElement("mimeType", isOptional = true)
            addElement("order", isOptional = true)
        }

    /**
     * Entry i serves descriptor element i, so reordering one list without the other mismatches
     * types. For example, entry 5 must stay DurationSerializer for duration.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer().nullable,
        UriSerializer,
        String.serializer(),
        Boolean.serializer().nullable,
        DurationSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): ReferenceMusic {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        // An element that is never read keeps this placeholder and leaves its mask bit clear, so
        // the constructor can supply the default or report the field missing.
        var id: String? = null
        var uploadedAssetId: Long? = null
        var uri: Uri? = null
        var name: String? = null
        var isVoiceover: Boolean? = null
        var duration: Duration? = null
        var peaks: String? = null
        var networkPath: String? = null
        var mimeType: String? = null
        var order = 0
        var seen = 0

        // This path is taken when the format promises every element in declaration order. Each
        // element is read once, so seen becomes 1023 (0x3FF, the ten low bits set), marking all
        // ten present.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(desc, 0)
            // previousValue is null because nothing has been read yet.
            uploadedAssetId = dec.decodeNullableSerializableElement(desc, 1, Long.serializer(), null)
            uri = dec.decodeSerializableElement(desc, 2, UriSerializer, null)
            name = dec.decodeStringElement(desc, 3)
            isVoiceover = dec.decodeNullableSerializableElement(desc, 4, Boolean.serializer(), null)
            duration = dec.decodeSerializableElement(desc, 5, DurationSerializer, null)
            peaks = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), null)
            networkPath = dec.decodeNullableSerializableElement(desc, 7, String.serializer(), null)
            mimeType = dec.decodeNullableSerializableElement(desc, 8, String.serializer(), null)
            order = dec.decodeIntElement(desc, 9)
            seen = 1023
        } else {
            var decoding = true
            while (decoding) {
                // On the indexed path, elements arrive in any order until DECODE_DONE, and an
                // index outside 0..9 throws UnknownFieldException. Each branch sets bit 1 shl
                // index; for example, duration at index 5 sets 0x20.
                when (val idx = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        id = dec.decodeStringElement(desc, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // The current value is passed as previousValue, so a repeated element is
                        // decoded with the earlier one available. ORing the same bit again leaves
                        // the mask unchanged.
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
                        isVoiceover = dec.decodeNullableSerializableElement(desc, 4, Boolean.serializer(), isVoiceover)
                        seen = seen or 0x10
                    }
                    5 -> {
                        duration = dec.decodeSerializableElement(desc, 5, DurationSerializer, duration)
                        seen = seen or 0x20
                    }
                    6 -> {
                        peaks = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), peaks)
                        seen = seen or 0x40
                    }
                    7 -> {
                        networkPath = dec.decodeNullableSerializableElement(desc, 7, String.serializer(), networkPath)
                        seen = seen or 0x80
                    }
                    8 -> {
                        mimeType = dec.decodeNullableSerializableElement(desc, 8, String.serializer(), mimeType)
                        seen = seen or 0x100
                    }
                    9 -> {
                        order = dec.decodeIntElement(desc, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // Closes the structure opened by beginStructure once all elements have been consumed,
        // before the object is built.
        dec.endStructure(desc)
        // The seen mask lets the deserialization constructor apply defaults and report missing required fields.
        return ReferenceMusic(
            seen,
            id,
            uploadedAssetId,
            uri,
            name,
            isVoiceover,
            duration,
            peaks,
            networkPath,
            mimeType,
            order,
            null,
        )
    }

    /**
     * This method only brackets the write with beginStructure and endStructure; write$Self decides
     * which elements to emit.
     */
    override fun serialize(encoder: Encoder, value: ReferenceMusic) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        ReferenceMusic.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
