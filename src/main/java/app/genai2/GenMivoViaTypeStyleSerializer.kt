/*
 * Reads and writes GenMivoViaTypeStyle, the element type of GenMivoViaType's styles list, as an
 * integer "id" at index 0 and a string "name" at index 1. deserialize gathers both into locals,
 * records which were read in a bit mask, and builds the model from the mask, id, name and a
 * trailing null. serialize wraps the model's write$Self$model_release call in a single structure.
 */
package app.genai2

import com.lanrovo.core.model.genai.GenMivoViaTypeStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GenMivoViaTypeStyleSerializer : GeneratedSerializer<GenMivoViaTypeStyle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.model.genai.GenMivoViaTypeStyle", this, 2).apply {
        addElement("id", false)
        addElement("name", false)
    }

    override fun deserialize(decoder: Decoder): GenMivoViaTypeStyle {
        // Bit mask of the elements that were read
        var seen = 0
        var id = 0
        var name: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Formats that read in order skip the index lookup: id then name are read, and the mask
        // becomes 3.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var shouldReadData = true
            while (shouldReadData) {
                // Example: input with only "id": 4 gives seen 1, id 4 and name still null. An
                // unexpected index throws UnknownFieldException instead of being skipped.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldReadData = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GenMivoViaTypeStyle(seen, id, name, null)
    }

    override fun serialize(encoder: Encoder, value: GenMivoViaTypeStyle) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.let {
            GenMivoViaTypeStyle.`write$Self$model_release`(value, it, descriptor)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Kept in descriptor order: IntSerializer for id, then non-nullable StringSerializer for name.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(IntSerializer, StringSerializer)
}
