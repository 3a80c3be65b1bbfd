/*
 * Serializes WebSocketErrorWrapper, whose single optional element, data, is a nullable
 * WebSocketError handled by WebSocketErrorSerializer. Decoding records in a one-bit mask whether
 * data was read. It passes the mask and value to the wrapper's constructor. Encoding goes through
 * write$Self.
 */
package app.network2

import com.lanrovo.core.WebSocketError
import com.lanrovo.core.WebSocketErrorWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WebSocketErrorWrapperSerializer : GeneratedSerializer<WebSocketErrorWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.WebSocketErrorWrapper",
        this,
        1
    ).apply {
        addElement("data", true)
    }

    /**
     * Wrapping in nullable lets data decode from an explicit null without calling the inner
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WebSocketErrorSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): WebSocketErrorWrapper {
        var data: WebSocketError?
        // Bit set of the elements that were read
        var mask = 1
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                // Null as the previous value means there is no earlier result to combine with.
                data = decodeNullableSerializableElement(descriptor, 0, WebSocketErrorSerializer, null)
            } else {
                var reading = true
                mask = 0
                data = null
                while (reading) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // The current data is passed as the previous value, so a repeated data
                            // key is decoded with the earlier result available.
                            data = decodeNullableSerializableElement(descriptor, 0, WebSocketErrorSerializer, data)
                            mask = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Without a data key, mask 0 and null reach the constructor. An explicit null gives mask 1
        // and null.
        return WebSocketErrorWrapper(mask, data, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketErrorWrapper) {
        encoder.beginStructure(descriptor).run {
            WebSocketErrorWrapper.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
