/*
 * Converts WelraTroMediaItemMetaDto, the meta object nested in a media item, to and from
 * kotlinx.serialization formats as eight elements. Only path is required, and the other seven may
 * be missing. When one is missing, deserialize leaves its bit clear in the mask it passes to the
 * model constructor. serialize opens a structure, lets the model's own writer emit the elements,
 * and closes it.
 */
package welratro.serializer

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
object WelraTroMediaItemMetaDtoSerializer : GeneratedSerializer<WelraTroMediaItemMetaDto> {
    
    /**
     * Index 0, path, is the only required element, and indices 1 to 7 are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.welratro.model.WelraTroMediaItemMetaDto", this, 8
    ).apply {
        addElement("path", false)
        addElement("previewPath", true)
        addElement("status", true)
        addElement("originalWidth", true)
        addElement("originalHeight", true)
        addElement("originalDuration", true)
        addElement("trimStart", true)
        addElement("volume", true)
    }
    
    /**
     * Serializers follow descriptor order. None is wrapped in nullable, so each element holds a
     * non-null value when present.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // path (required)
            String.serializer(), // previewPath (optional)
            String.serializer(), // status (optional)
            Int.serializer(), // originalWidth (optional)
            Int.serializer(), // originalHeight (optional)
            Double.serializer(), // originalDuration (optional)
            Double.serializer(), // trimStart (optional)
            Int.serializer() // volume (optional)
        )
    }
    
    /**
     * Reads one meta object by fixed-order or keyed decoding and builds it from the mask and the
     * eight values.
     */
    override fun deserialize(decoder: Decoder): WelraTroMediaItemMetaDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        // A local keeps its placeholder value only when its element is absent, and in that case
        // its bit stays clear.
        var path: String = ""
        var previewPath: String = ""
        var status: String = ""
        var originalWidth: Int = 0
        var originalHeight: Int = 0
        var originalDuration: Double = 0.0
        var trimStart: Double = 0.0
        var volume: Int = 0
        // Bit mask of the decoded elements; missing optional ones take the class defaults
        var seen = 0
        
        // Fixed-order decoding reads all eight elements, optional ones included, so the mask is
        // 255 and no class default is used on this path.
        if (compositeInput.decodeSequentially()) {
            path = compositeInput.decodeStringElement(descriptor, 0)
            previewPath = compositeInput.decodeStringElement(descriptor, 1)
            status = compositeInput.decodeStringElement(descriptor, 2)
            originalWidth = compositeInput.decodeIntElement(descriptor, 3)
            originalHeight = compositeInput.decodeIntElement(descriptor, 4)
            originalDuration = compositeInput.decodeDoubleElement(descriptor, 5)
            trimStart = compositeInput.decodeDoubleElement(descriptor, 6)
            volume = compositeInput.decodeIntElement(descriptor, 7)
            seen = 255
        } else {
            // In the keyed path, input holding only path and volume sets bits 0x1 and 0x80, giving
            // mask 0x81. The clear bits for previewPath through trimStart mark them as absent. An
            // index above 7 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        path = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        previewPath = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        status = compositeInput.decodeStringElement(descriptor, index)
                        seen = seen or 0x4
                    }
                    3 -> {
                        originalWidth = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        originalHeight = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    5 -> {
                        originalDuration = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x20
                    }
                    6 -> {
                        trimStart = compositeInput.decodeDoubleElement(descriptor, index)
                        seen = seen or 0x40
                    }
                    7 -> {
                        volume = compositeInput.decodeIntElement(descriptor, index)
                        seen = seen or 0x80
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        
        // Closing after the last element leaves the decoder past this object, which matters when
        // it sits nested inside a media item.
        compositeInput.endStructure(descriptor)
        // Argument order is the mask, then the eight values by index, then null for the final
        // parameter.
        return WelraTroMediaItemMetaDto(
            seen,
            path,
            previewPath,
            status,
            originalWidth,
            originalHeight,
            originalDuration,
            trimStart,
            volume,
            null
        )
    }
    
    /**
     * Opens a structure, lets the model's writer emit the elements by descriptor index, then
     * closes it.
     */
    override fun serialize(encoder: Encoder, value: WelraTroMediaItemMetaDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        
        // Delegates to the plugin-generated writer
        WelraTroMediaItemMetaDto.`write$Self$network_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }
}
