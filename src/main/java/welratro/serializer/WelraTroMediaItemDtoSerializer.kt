/*
 * Converts WelraTroMediaItemDto to and from kotlinx.serialization formats. It is an eleven-element
 * structure of identifiers, timing, layering, size and rotation values plus two nested objects.
 * The nested elements are handed to WelraTroCoordinatesDtoSerializer and
 * WelraTroMediaItemMetaDtoSerializer, so decoding a media item also decodes its coordinates and
 * meta in the same pass. deserialize gathers the values and a bit mask of seen indices before
 * calling the model constructor, and serialize wraps the model's own writer in a structure.
 */
package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroCoordinatesDto
import com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto
import com.lanrovo.core.network.welratro.model.WelraTroMediaItemMetaDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WelraTroMediaItemDtoSerializer : GeneratedSerializer<WelraTroMediaItemDto> {
    
    /**
     * All eleven elements are flagged required. This differs from the nested meta type, where only
     * path is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto", this, 11
    ).apply {
        addElement("id", false)
        addElement("assetId", false)
        addElement("type", false)
        addElement("duration", false)
        addElement("startTime", false)
        addElement("zIndex", false)
        addElement("width", false)
        addElement("height", false)
        addElement("rotation", false)
        addElement("coordinates", false)
        addElement("meta", false)
    }
    
    /**
     * Indices 9 and 10 use the nested serializers. The array must stay in descriptor order,
     * because the same indices drive decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // id
            String.serializer(), // assetId
            String.serializer(), // type
            Double.serializer(), // duration
            Double.serializer(), // startTime
            Int.serializer(), // zIndex
            Double.serializer(), // width
            Double.serializer(), // height
            Double.serializer(), // rotation
            WelraTroCoordinatesDtoSerializer, // coordinates
            WelraTroMediaItemMetaDtoSerializer // meta
        )
    }
    
    /**
     * Reads one media item by fixed-order or keyed decoding, then builds it from the mask and the
     * eleven values.
     */
    override fun deserialize(decoder: Decoder): WelraTroMediaItemDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var id: String = ""
        var assetId: String = ""
        var type: String = ""
        var duration: Double = 0.0
        var startTime: Double = 0.0
        var zIndex: Int = 0
        var width: Double = 0.0
        var height: Double = 0.0
        var rotation: Double = 0.0
        // The nested objects start as null placeholders and stay null only when their element is
        // absent, which the mask records as a clear bit.
        var coordinates: WelraTroCoordinatesDto? = null
        var meta: WelraTroMediaItemMetaDto? = null
        // Bit mask of the decoded elements, checked by the generated constructor
        var seen = 0
        
        // Fixed-order decoding reads every element, so the mask is 2047, which is 0x7FF (bits 0 to
        // 10).
        if (compositeInput.decodeSequentially()) {
            id = compositeInput.decodeStringElement(descriptor, 0)
            assetId = compositeInput.decodeStringElement(descriptor, 1)
            type = compositeInput.decodeStringElement(descriptor, 2)
            duration = compositeInput.decodeDoubleElement(descriptor, 3)
            startTime = compositeInput.decodeDoubleElement(descriptor, 4)
            zIndex = compositeInput.decodeIntElement(descriptor, 5)
            width = compositeInput.decodeDoubleElement(descriptor, 6)
            height = compositeInput.decodeDoubleElement(descriptor, 7)
            rotation = compositeInput.decodeDoubleElement(descriptor, 8)
            // The nested serializer decodes the coordinates object in place. Null is passed as the
            // previous value because nothing has been read yet.
            coordinates = compositeInput.decodeSerializableElement(
                descriptor,
                9,
                WelraTroCoordinatesDtoSerializer,
                null
            )
            meta = compositeInput.decodeSerializableElement(
                descriptor,
                10,
                WelraTroMediaItemMetaDtoSerializer,
                null
            )
            seen = 2047
        } else {
            // In the keyed path, each case sets bit 1 shl index, so coordinates sets 0x200 (bit 9)
            // and meta sets 0x400 (bit 10). An index above 10 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        assetId = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        type = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x4
                    }
                    3 -> {
                        duration = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        startTime = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    5 -> {
                        zIndex = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x20
                    }
                    6 -> {
                        width = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x40
                    }
                    7 -> {
                        height = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x80
                    }
                    8 -> {
                        rotation = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x100
                    }
                    9 -> {
                        // If the key already appeared, the earlier coordinates value is passed as
                        // the previous value to the nested decode.
                        coordinates = compositeInput.decodeSerializableElement(
                            descriptor, 
                            index, 
                            WelraTroCoordinatesDtoSerializer,
                            coordinates
                        )
                        seen = seen or 0x200
                    }
                    10 -> {
                        // Same as coordinates: any meta decoded earlier for a repeated key is
                        // handed to the nested decode.
                        meta = compositeInput.decodeSerializableElement(
                            descriptor,
                            index,
                            WelraTroMediaItemMetaDtoSerializer,
                            meta
                        )
                        seen = seen or 0x400
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        
        // Closing after the last element, including the nested ones, leaves the decoder positioned
        // past this object.
        compositeInput.endStructure(descriptor)
        // Argument order is the mask, then the eleven values by index, then null for the final
        // parameter. Swapping two Doubles, such as width and height, would still compile, so only
        // reading the code catches order mistakes.
        return WelraTroMediaItemDto(
            seen,
            id,
            assetId,
            type,
            duration,
            startTime,
            zIndex,
            width,
            height,
            rotation,
            coordinates,
            meta,
            null
        )
    }
    
    /**
     * Opens a structure, lets the model's writer emit all elements including the nested ones, then
     * closes it.
     */
    override fun serialize(encoder: Encoder, value: WelraTroMediaItemDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        
        // Delegates to the plugin-generated writer
        WelraTroMediaItemDto.`write$Self$network_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }
}
