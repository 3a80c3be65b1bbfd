/*
 * Serializes WebSocketError with kotlinx.serialization through three optional elements: an int
 * status and two strings. When the decoder supports sequential decoding, decoding reads all three
 * elements in index order. Otherwise it loops over element indexes in whatever order the input
 * gives. Each element read sets its bit in a mask, and the mask is passed with the values to the
 * WebSocketError constructor. Encoding delegates to the class's write$Self.
 */
package app.network2

import com.lanrovo.core.WebSocketError
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WebSocketErrorSerializer : GeneratedSerializer<WebSocketError> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.WebSocketError",
        this,
        3
    ).apply {
        // True marks each element optional, so input may omit any of them.
        addElement("status", true)
        addElement("code", true)
        addElement("message", true)
    }

    /**
     * Serializer order must match descriptor indexes: 0 is status, 1 is code, 2 is message.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): WebSocketError {
        var status = 0
        var code: String? = null
        var message: String? = null
        // Bit set of the elements that were read
        var mask = 0
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                status = decodeIntElement(descriptor, 0)
                code = decodeStringElement(descriptor, 1)
                message = decodeStringElement(descriptor, 2)
                // 7 is bits 0, 1 and 2 set, because the sequential path reads every element.
                mask = 7
            } else {
                var reading = true
                while (reading) {
                    // For input holding only code and message, indexes 1 and 2 arrive, so the mask
                    // becomes 2 or 4 = 6, and status stays 0. An index outside 0 to 2 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            status = decodeIntElement(descriptor, 0)
                            mask = mask or 1
                        }
                        1 -> {
                            code = decodeStringElement(descriptor, 1)
                            mask = mask or 2
                        }
                        2 -> {
                            message = decodeStringElement(descriptor, 2)
                            mask = mask or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // This closes the structure only after every element is read, so the decoder can
            // finish the object.
            endStructure(descriptor)
        }
        // The final null fills the constructor's last parameter; the mask tells which of status,
        // code and message were present.
        return WebSocketError(mask, status, code, message, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketError) {
        encoder.beginStructure(descriptor).run {
            // Element writing, including any choice to skip defaults, is left to write$Self.
            WebSocketError.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
