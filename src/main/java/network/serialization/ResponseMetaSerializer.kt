/*
 * Reads and writes ResponseMeta, whose single element, type at index 0, is marked optional in the
 * descriptor. deserialize returns the value together with a mask that is 1 when type was read and
 * 0 when it was absent, and serialize delegates the field to ResponseMeta.write$Self between
 * beginStructure and endStructure.
 */
package network.serialization

import com.lanrovo.core.network.base.ResponseMeta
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
object ResponseMetaSerializer : GeneratedSerializer<ResponseMeta> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.base.ResponseMeta", this, 1).apply {
            addElement("type", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ResponseMeta {
        val descriptor = descriptor
        val parser = decoder.beginStructure(descriptor)
        
        var type: String? = null
        // bit mask of the elements that were read
        var seen = 1
        if (parser.decodeSequentially()) {
            type = parser.decodeStringElement(descriptor, 0)
        } else {
            seen = 0
            var doneDecoding = false
            while (!doneDecoding) {
                // With no type element in the input the loop meets DECODE_DONE at once, leaving
                // type null and the mask 0; any index other than 0 throws UnknownFieldException.
                when (val i = parser.decodeElementIndex(descriptor)) {
                    0 -> {
                        type = parser.decodeStringElement(descriptor, i)
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> doneDecoding = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        parser.endStructure(descriptor)

        return ResponseMeta(seen, type, null)
    }

    override fun serialize(encoder: Encoder, value: ResponseMeta) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        ResponseMeta.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
