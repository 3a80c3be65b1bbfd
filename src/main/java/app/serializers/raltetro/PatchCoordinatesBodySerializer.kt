/*
 * Converts PatchCoordinatesBody to and from a structure with two required integer elements, x at
 * index 0 and y at index 1. The descriptor and childSerializers list them in the same order,
 * because deserialize and the class's writer address elements by index. Decoding keeps a two-bit
 * mask of the elements that arrived and hands it to the constructor along with the values.
 * Encoding brackets the class's writer between beginStructure and endStructure.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.PatchCoordinatesBody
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
object PatchCoordinatesBodySerializer : GeneratedSerializer<PatchCoordinatesBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.request.PatchCoordinatesBody",
        this,
        2
    ).apply {
        addElement("x", false)
        addElement("y", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): PatchCoordinatesBody {
        val dec = decoder.beginStructure(descriptor)
        // x and y start at 0, so a missing element and an explicit 0 hold the same value here;
        // only the mask bits tell them apart.
        var x = 0
        var y = 0
        // one bit per element that was decoded
        var seen = 0
        if (dec.decodeSequentially()) {
            x = dec.decodeIntElement(descriptor, 0)
            y = dec.decodeIntElement(descriptor, 1)
            // Bit 0 stands for x and bit 1 for y, so 1 or 2 = 3 records that both were read in
            // sequential mode.
            seen = 3
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        x = dec.decodeIntElement(descriptor, i)
                        // An input holding only x ends with seen = 1, and one holding only y ends
                        // with 2; a repeated key overwrites the value and leaves its bit set.
                        seen = seen or 1
                    }
                    1 -> {
                        y = dec.decodeIntElement(descriptor, i)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)

        // The mask goes first, then x and y in index order, then null as the constructor's last
        // argument.
        return PatchCoordinatesBody(seen, x, y, null)
    }

    override fun serialize(encoder: Encoder, value: PatchCoordinatesBody) {
        val output = encoder.beginStructure(descriptor)
        PatchCoordinatesBody.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
