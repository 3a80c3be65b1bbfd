/*
 * Reads and writes a ChangeProjectRequestBody as a structure with one required string element,
 * "name", at index 0. The descriptor, childSerializers and deserialize all refer to that element
 * by the same index. Decoding collects the string and a presence mask and passes both to the class
 * constructor. Encoding lets the class's own writer emit the element between beginStructure and
 * endStructure on this descriptor.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.ChangeProjectRequestBody
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ChangeProjectRequestBodySerializer : GeneratedSerializer<ChangeProjectRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.request.ChangeProjectRequestBody",
        this,
        1
    ).apply {
        // The false marks "name" as not optional, and the element count of 1 given above must
        // match the number of addElement calls.
        addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ChangeProjectRequestBody {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        // one bit per element that was decoded
        var seen = 0
        // A decoder in sequential mode delivers every element in descriptor order, so index 0 is
        // read directly and marked present without asking for indices.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = dec.decodeStringElement(descriptor, i)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure runs only after DECODE_DONE, closing the structure that beginStructure
        // opened before any element was read.
        dec.endStructure(descriptor)

        // seen is 1 after a read and 0 when the input had no "name", in which case name is still
        // null; null fills the constructor's last argument.
        return ChangeProjectRequestBody(seen, name, null)
    }

    override fun serialize(encoder: Encoder, value: ChangeProjectRequestBody) {
        val output = encoder.beginStructure(descriptor)
        ChangeProjectRequestBody.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
