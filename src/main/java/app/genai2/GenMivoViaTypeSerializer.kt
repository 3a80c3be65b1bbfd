/*
 * Reads and writes GenMivoViaType, an eight-element structure of four plain strings, one nullable
 * string, an int, a boolean and a list of GenMivoViaTypeStyle. deserialize collects each element
 * into a local, marks the ones it read in an eight-bit mask, and passes the mask, all values and a
 * trailing null to the model constructor. The list is read with a deserializer taken from the
 * model's `$childSerializers` table, and childSerializers returns that same entry, so both sides
 * use one list serializer. serialize only opens the structure, lets write$Self$model_release write
 * the fields, and closes it.
 */
package app.genai2

import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.model.genai.GenMivoViaTypeStyle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GenMivoViaTypeSerializer : GeneratedSerializer<GenMivoViaType> {
    /**
     * Indexes 0 to 7 here are the indexes used by every decode call below and the positions in
     * childSerializers. Reordering one without the others mismatches fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.model.genai.GenMivoViaType", this, 8).apply {
        addElement("code", false)
        addElement("name", false)
        addElement("description", false)
        addElement("thumbnailVideoUrl", false)
        addElement("thumbnailUrl", false)
        addElement("order", false)
        addElement("supportsCustomStyles", false)
        addElement("styles", false)
    }

    override fun deserialize(decoder: Decoder): GenMivoViaType {
        // Bit mask of the elements that were read
        var seen = 0
        var code: String? = null
        var name: String? = null
        var description: String? = null
        var thumbnailVideoUrl: String? = null
        var thumbnailUrl: String? = null
        var order = 0
        var supportsCustomStyles = false
        var styles: List<GenMivoViaTypeStyle>? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The deserializer is looked up once before decoding, so both branches reuse it. The
        // unchecked cast assumes entry 7 deserializes List<GenMivoViaTypeStyle>.
        @Suppress("UNCHECKED_CAST")
        val stylesDeserializer =
            GenMivoViaType.`$childSerializers`[7].value as DeserializationStrategy<List<GenMivoViaTypeStyle>>
        if (compositeDecoder.decodeSequentially()) {
            code = compositeDecoder.decodeStringElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            // Description is the only element read through the nullable path, so an explicit null
            // is accepted for it.
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            thumbnailVideoUrl = compositeDecoder.decodeStringElement(descriptor, 3)
            thumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 4)
            order = compositeDecoder.decodeIntElement(descriptor, 5)
            supportsCustomStyles = compositeDecoder.decodeBooleanElement(descriptor, 6)
            styles = compositeDecoder.decodeSerializableElement(descriptor, 7, stylesDeserializer, null)
            // 255 is 0xFF, with all eight bits set, because the sequential path reads every
            // element.
            seen = 255
        } else {
            var shouldReadData = true
            while (shouldReadData) {
                // Index n sets bit 1 shl n, from 1 for code up to 0x80 for styles. Example: input
                // with only code, name and order gives 1 or 2 or 0x20 = 0x23 (35), leaving
                // description null, the flag false and styles null.
                val i = compositeDecoder.decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> shouldReadData = false
                    0 -> {
                        code = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                        seen = seen or 4
                    }
                    3 -> {
                        thumbnailVideoUrl = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        thumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        order = compositeDecoder.decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        supportsCustomStyles = compositeDecoder.decodeBooleanElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // The list read so far is passed as the previous value, so a repeated
                        // "styles" key is decoded against it.
                        styles = compositeDecoder.decodeSerializableElement(descriptor, 7, stylesDeserializer, styles)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GenMivoViaType(seen, code, name, description, thumbnailVideoUrl, thumbnailUrl, order, supportsCustomStyles, styles, null)
    }

    override fun serialize(encoder: Encoder, value: GenMivoViaType) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.let {
            GenMivoViaType.`write$Self$model_release`(value, it, descriptor)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Index 2 is the nullable string serializer, matching the nullable decode of description.
        // Index 7 is the same table entry used for styles in deserialize.
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            IntSerializer,
            BooleanSerializer,
            GenMivoViaType.`$childSerializers`[7].value
        )
    }
}
