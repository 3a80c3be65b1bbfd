/*
 * Converts PatchMediaItemBody to and from a structure of eleven required elements: three strings,
 * six integers, a nested PatchCoordinatesBody and a nested meta element handled by
 * PatchMediaItemMetaBodySerializer. The indices 0 to 10 tie together the addElement order, the
 * childSerializers array, the when branches in deserialize and the bits of the presence mask, so
 * adding or reordering an element means changing all four. Decoding keeps each value in a local
 * and records index i as bit i, then passes mask and values to the constructor. Encoding lets the
 * class's writer emit every element inside one structure.
 */
package app.serializers.raltetro

import com.lanrovo.core.network.raltetro.request.PatchCoordinatesBody
import com.lanrovo.core.network.raltetro.request.PatchMediaItemBody
import com.lanrovo.core.network.raltetro.request.PatchMediaItemMetaBody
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
object PatchMediaItemBodySerializer : GeneratedSerializer<PatchMediaItemBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.request.PatchMediaItemBody",
        this,
        11
    ).apply {
        // Each false marks an element as not optional, and the 11 given to the descriptor must
        // equal the number of these calls.
        addElement("id", false)
        addElement("assetId", false)
        addElement("type", false)
        addElement("width", false)
        addElement("height", false)
        addElement("duration", false)
        addElement("startTime", false)
        addElement("zIndex", false)
        addElement("rotation", false)
        addElement("coordinates", false)
        addElement("meta", false)
    }

    /**
     * Entries line up with the element indices: 0 to 2 are strings, 3 to 8 integers, 9 coordinates
     * and 10 meta; the string and int serializers are fetched once and reused.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            PatchCoordinatesBodySerializer,
            PatchMediaItemMetaBodySerializer
        )
    }

    override fun deserialize(decoder: Decoder): PatchMediaItemBody {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var assetId: String? = null
        var type: String? = null
        // The six integers default to 0 and the strings and nested objects to null, so an absent
        // integer is told apart from a decoded 0 only by its mask bit.
        var width = 0
        var height = 0
        var duration = 0
        var startTime = 0
        var zIndex = 0
        var rotation = 0
        var coordinates: PatchCoordinatesBody? = null
        var meta: PatchMediaItemMetaBody? = null
        // one bit per element that was decoded
        var seen = 0
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            assetId = dec.decodeStringElement(descriptor, 1)
            type = dec.decodeStringElement(descriptor, 2)
            width = dec.decodeIntElement(descriptor, 3)
            height = dec.decodeIntElement(descriptor, 4)
            duration = dec.decodeIntElement(descriptor, 5)
            startTime = dec.decodeIntElement(descriptor, 6)
            zIndex = dec.decodeIntElement(descriptor, 7)
            rotation = dec.decodeIntElement(descriptor, 8)
            coordinates =
                dec.decodeSerializableElement(descriptor, 9, PatchCoordinatesBodySerializer, null)
            meta =
                dec.decodeSerializableElement(descriptor, 10, PatchMediaItemMetaBodySerializer, null)
            // 2047 is 2^11 - 1, with all eleven bits set, because a sequential decoder delivers
            // every element in order.
            seen = 2047
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch sets bit i for index i; an input with only id and meta ends with
                    // 1 or 0x400 = 0x401 (1025), and a repeated key overwrites the value without
                    // changing the mask.
                    0 -> {
                        id = dec.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        assetId = dec.decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }
                    2 -> {
                        type = dec.decodeStringElement(descriptor, i)
                        seen = seen or 4
                    }
                    3 -> {
                        width = dec.decodeIntElement(descriptor, i)
                        seen = seen or 8
                    }
                    4 -> {
                        height = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x10
                    }
                    5 -> {
                        duration = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x20
                    }
                    6 -> {
                        startTime = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x40
                    }
                    7 -> {
                        zIndex = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x80
                    }
                    8 -> {
                        rotation = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x100
                    }
                    9 -> {
                        // The current coordinates, null until the first read, are passed as the
                        // previous value, so a second "coordinates" key is decoded with the
                        // earlier object in hand.
                        coordinates = dec.decodeSerializableElement(
                            descriptor,
                            i,
                            PatchCoordinatesBodySerializer,
                            coordinates
                        )
                        seen = seen or 0x200
                    }
                    10 -> {
                        // meta is decoded the same way, with its last value passed in as the
                        // previous one.
                        meta = dec.decodeSerializableElement(
                            descriptor,
                            i,
                            PatchMediaItemMetaBodySerializer,
                            meta
                        )
                        seen = seen or 0x400
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure runs only after the loop sees DECODE_DONE, closing the structure opened
        // before any element was read.
        dec.endStructure(descriptor)

        // Arguments follow the constructor's order: the mask first, then the eleven values in
        // index order, then null as the last argument.
        return PatchMediaItemBody(
            seen,
            id,
            assetId,
            type,
            width,
            height,
            duration,
            startTime,
            zIndex,
            rotation,
            coordinates,
            meta,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PatchMediaItemBody) {
        val output = encoder.beginStructure(descriptor)
        PatchMediaItemBody.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
