/*
 * Converts PreviewVideoScreenRoute to and from any kotlinx.serialization format by describing its
 * six fields by name and index. The descriptor fixes the element order, and childSerializers,
 * deserialize and serialize all refer to elements by those same indices. Decoding records which
 * fields arrived in a bitmask and rejects input that lacks any of them before it builds the route.
 * Encoding hands the writing of the fields to the route class itself, between beginStructure and
 * endStructure.
 */
package app.screens

import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PreviewVideoScreenRouteSerializer : GeneratedSerializer<PreviewVideoScreenRoute> {

    /**
     * Element indices 0 to 5 follow the order of these addElement calls, so the index checks in
     * deserialize and the childSerializers array must keep this order. No element is marked
     * optional, so a format may not leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute", this, 6).apply {
        addElement("projectId", isOptional = false)
        addElement("videoUrl", isOptional = false)
        addElement("imageUrl", isOptional = false)
        addElement("height", isOptional = false)
        addElement("width", isOptional = false)
        addElement("ratioName", isOptional = false)
    }

    /**
     * The nullable wrappers at indices 3 to 5 let height, width and ratioName be encoded as
     * explicit nulls, while projectId, videoUrl and imageUrl must carry values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), String.serializer(), Float.serializer().nullable, Float.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): PreviewVideoScreenRoute {
        val dec = decoder.beginStructure(descriptor)
        var projectId: Long
        var videoUrl: String?
        var imageUrl: String?
        var height: Float?
        var width: Float?
        var ratioName: String?
        var seen: Int
        // Sequential mode is for formats that promise every element in descriptor order, so all
        // six are read directly and all are marked seen; 63 is binary 111111, one bit per element.
        if (dec.decodeSequentially()) {
            projectId = dec.decodeLongElement(descriptor, 0)
            videoUrl = dec.decodeStringElement(descriptor, 1)
            imageUrl = dec.decodeStringElement(descriptor, 2)
            height = dec.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), null)
            width = dec.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), null)
            ratioName = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            seen = 63
        } else {
            // These are only placeholders. The seen mask, not these defaults, decides whether a
            // field was actually supplied.
            projectId = 0L
            videoUrl = null
            imageUrl = null
            height = null
            width = null
            ratioName = null
            seen = 0

            var loop = true
            while(loop) {
                // Elements may arrive in any order, and each index sets its own bit; receiving 0,
                // 1 and 3, for example, leaves seen at 0x1 or 0x2 or 0x8 = 11, which fails the
                // check below. Any index outside 0 to 5 throws UnknownFieldException.
                when(val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        projectId = dec.decodeLongElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        videoUrl = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        imageUrl = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        // If index 3 appears twice, the later value is kept, and the earlier one
                        // is passed to the decoder as the previous value.
                        height = dec.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), height)
                        seen = seen or 0x8
                    }
                    4 -> {
                        width = dec.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), width)
                        seen = seen or 0x10
                    }
                    5 -> {
                        ratioName = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), ratioName)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // All six elements are required.
        if ((seen and 63) != 63) throwMissingFieldException(seen, 63, descriptor)
        // The mask check above has already required bits 0x2 and 0x4, and decodeStringElement
        // returns a String, so videoUrl and imageUrl are set by this point.
        return PreviewVideoScreenRoute(projectId, videoUrl!!, imageUrl!!, height, width, ratioName)
    }

    override fun serialize(encoder: Encoder, value: PreviewVideoScreenRoute) {
        val enc = encoder.beginStructure(descriptor)
        // The route writes its own properties into enc using this descriptor's indices, so this
        // call must sit between beginStructure and endStructure.
        PreviewVideoScreenRoute.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
