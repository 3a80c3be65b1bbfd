/*
 * Converts ErrorResponse to and from any kotlinx.serialization format through a five-element
 * descriptor whose indices 0 to 4 (status, code, data, message, meta) link the descriptor,
 * childSerializers and both decode branches. deserialize opens a structure, fills five nullable
 * locals, closes the structure and builds the result with a bit mask of the elements it read. The
 * meta element goes through ResponseMetaSerializer, and serialize hands field writing to
 * ErrorResponse.write$Self.
 */
package network.serialization

import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.ResponseMeta
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
    /**
     * Element order fixes the index and mask bit each field uses in deserialize, so reordering or
     * inserting an element must be matched in every branch.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.base.ErrorResponse", this, 5).apply {
            addElement("status", false)
            addElement("code", false)
            addElement("data", false)
            addElement("message", false)
            addElement("meta", false)
        }

    /**
     * One serializer per element in descriptor order; every one is nullable, so an explicit null
     * is accepted for each field.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            JsonElement.serializer().nullable,
            String.serializer().nullable,
            ResponseMetaSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): ErrorResponse {
        val descriptor = descriptor
        val parser = decoder.beginStructure(descriptor)

        var status: Int? = null
        var code: String? = null
        var data: JsonElement? = null
        var message: String? = null
        var meta: ResponseMeta? = null
        // bit mask of the elements that were read
        var seen = 0

        // Taken only when the format declares that all elements follow in descriptor order, so
        // each index is read once with no previous value.
        if (parser.decodeSequentially()) {
            status = parser.decodeNullableSerializableElement(
                descriptor, 0, Int.serializer(), null
            )
            code = parser.decodeNullableSerializableElement(
                descriptor, 1, String.serializer(), null
            )
            data = parser.decodeNullableSerializableElement(
                descriptor, 2, JsonElement.serializer(), null
            )
            message = parser.decodeNullableSerializableElement(
                descriptor, 3, String.serializer(), null
            )
            meta = parser.decodeNullableSerializableElement(
                descriptor, 4, ResponseMetaSerializer, null
            )
            // 31 is binary 11111, one bit per element, since this branch reads all five.
            seen = 31
        } else {
            // Otherwise the decoder names elements by index until DECODE_DONE, so they may come in
            // any order or be absent; input holding only status and message ends with mask 1 or 8
            // = 9 and the rest null.
            var doneDecoding = false
            while (!doneDecoding) {
                when (val i = parser.decodeElementIndex(descriptor)) {
                    0 -> {
                        status = parser.decodeNullableSerializableElement(
                            descriptor, i, Int.serializer(), status
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        code = parser.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), code
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        data = parser.decodeNullableSerializableElement(
                            descriptor, i, JsonElement.serializer(), data
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        message = parser.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), message
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        meta = parser.decodeNullableSerializableElement(
                            descriptor, i, ResponseMetaSerializer, meta
                        )
                        seen = seen or 0x10
                    }

                    // An index outside 0 to 4 throws UnknownFieldException instead of being
                    // skipped.
                    CompositeDecoder.DECODE_DONE -> doneDecoding = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        parser.endStructure(descriptor)

        // The mask is passed first, beside the values, so the constructor learns which elements
        // were present; the trailing argument is null.
        return ErrorResponse(seen, status, code, data, message, meta, null)
    }

    override fun serialize(encoder: Encoder, value: ErrorResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Writing happens while the composite encoder is open; the structure is closed only after
        // write$Self returns.
        ErrorResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
