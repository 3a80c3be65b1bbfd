/*
 * Converts CreateProjectRequestBody to and from a structure with a single required string element,
 * "name", at index 0. The descriptor, the childSerializers array and the when branch in
 * deserialize must agree on that index. Decoding gathers the value and a presence mask and hands
 * both to the constructor. Encoding calls the class's writer inside one beginStructure and
 * endStructure pair on this descriptor.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody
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
object CreateProjectRequestBodySerializer : GeneratedSerializer<CreateProjectRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody",
        this,
        1
    ).apply {
        addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CreateProjectRequestBody {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        // one bit per element that was decoded
        var seen = 0
        // When the decoder reports sequential mode, all elements arrive in order, so index 0 is
        // read at once and the mask becomes 1.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated "name" key overwrites the earlier value and leaves the mask
                        // at 1; any index other than 0 stops decoding with UnknownFieldException.
                        name = dec.decodeStringElement(descriptor, i)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)

        // The mask is 0 when the input lacked "name", so name reaches the constructor as null
        // together with that 0; the trailing null fills the last parameter.
        return CreateProjectRequestBody(seen, name, null)
    }

    override fun serialize(encoder: Encoder, value: CreateProjectRequestBody) {
        val output = encoder.beginStructure(descriptor)
        CreateProjectRequestBody.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
