/*
 * Decodes and encodes NetworkResponse<T> for a caller-supplied element type: the descriptor lists
 * data, message and status as indices 0 to 2, and data always goes through typeSerializer.
 * deserialize records the elements it read in a bit mask passed to the constructor, and serialize
 * hands the same typeSerializer to NetworkResponse.write$Self, so both directions agree on T.
 */
package network.serialization

import com.lanrovo.core.network.base.NetworkResponse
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
class NetworkResponseSerializer<T>(
    val typeSerializer: KSerializer<T>
) : GeneratedSerializer<NetworkResponse<T>> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.base.NetworkResponse", this, 3).apply {
            addElement("data", false)
            addElement("message", false)
            addElement("status", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            typeSerializer,
            String.serializer(),
            Int.serializer()
        )

    /**
     * Exposes typeSerializer as the serializer of the single type argument T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(typeSerializer)

    override fun deserialize(decoder: Decoder): NetworkResponse<T> {
        val descriptor = descriptor
        val parser = decoder.beginStructure(descriptor)

        // Absent elements keep these defaults: data and message stay null and status stays 0, so
        // only the mask tells a missing status from a real 0.
        var data: T? = null
        var message: String? = null
        var status = 0
        // bit mask of the elements that were read
        var seen = 0
        if (parser.decodeSequentially()) {
            data = parser.decodeSerializableElement(descriptor, 0, typeSerializer, null)
            message = parser.decodeStringElement(descriptor, 1)
            status = parser.decodeIntElement(descriptor, 2)
            // 7 is binary 111, since all three elements were read in order.
            seen = 7
        } else {
            var doneDecoding = false
            while (!doneDecoding) {
                // Elements may arrive in any order or be absent; input with only data and status
                // leaves the mask at 1 or 4 = 5 and message null. An unexpected index throws
                // UnknownFieldException.
                when (val i = parser.decodeElementIndex(descriptor)) {
                    0 -> {
                        data = parser.decodeSerializableElement(
                            descriptor, i, typeSerializer, data
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        message = parser.decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }

                    2 -> {
                        status = parser.decodeIntElement(descriptor, i)
                        seen = seen or 4
                    }

                    CompositeDecoder.DECODE_DONE -> doneDecoding = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        parser.endStructure(descriptor)

        return NetworkResponse<T>(seen, data, message, status, null)
    }

    override fun serialize(encoder: Encoder, value: NetworkResponse<T>) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        NetworkResponse.`write$Self`(value, composite, descriptor, typeSerializer)
        composite.endStructure(descriptor)
    }
}
