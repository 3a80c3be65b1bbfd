/*
 * Reads and writes TemplateEntityThumbnail as a four-element structure of nullable path strings,
 * and is also the serializer TemplateEntityDurationSerializer uses for its thumbnail element.
 * Decoding takes either a sequential path or an indexed loop, tracks arrived elements in a bitmask
 * and fails when any element is absent. Encoding is handed to the model's
 * write$Self$database_release.
 */
package app.templates5

import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail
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
object TemplateEntityThumbnailSerializer : GeneratedSerializer<TemplateEntityThumbnail> {
    /**
     * All four elements are marked required, so each key must be present even though its value may
     * be null.
     */
    override final val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.database.templates.model.TemplateEntityThumbnail", this, 4).apply {
            addElement("filePath1xJpeg", false)
            addElement("filePath2xJpeg", false)
            addElement("filePath1xWebp", false)
            addElement("filePath2xWebp", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Aligned by index with the descriptor; every path accepts null.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TemplateEntityThumbnail {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 track elements 0 to 3, and 15 means all were read. If filePath2xWebp
        // is absent, seen stays at 7 and the check below throws.
        var seen = 0
        var filePath1xJpeg: String? = null
        var filePath2xJpeg: String? = null
        var filePath1xWebp: String? = null
        var filePath2xWebp: String? = null

        // A sequential format delivers all four elements in descriptor order, so they are read
        // directly and marked complete.
        if (compositeDecoder.decodeSequentially()) {
            filePath1xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            filePath2xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            filePath1xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            filePath2xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            seen = 15
        } else {
            var continueLoop = true
            while (continueLoop) {
                // Each index may arrive in any order, and a repeated index keeps the last value.
                // An index outside 0 to 3 aborts with UnknownFieldException.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> continueLoop = false
                    0 -> { filePath1xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), filePath1xJpeg); seen = seen or 1 }
                    1 -> { filePath2xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), filePath2xJpeg); seen = seen or 2 }
                    2 -> { filePath1xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), filePath1xWebp); seen = seen or 4 }
                    3 -> { filePath2xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), filePath2xWebp); seen = seen or 8 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // The structure is closed before the completeness check, so the decoder finishes reading
        // before any missing-field error is raised.
        compositeDecoder.endStructure(descriptor)

        // All four elements are required.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // A key that is present with a null value still sets its bit, so null paths pass through;
        // only absent keys fail the check.
        return TemplateEntityThumbnail(filePath1xJpeg, filePath2xJpeg, filePath1xWebp, filePath2xWebp)
    }

    override fun serialize(encoder: Encoder, value: TemplateEntityThumbnail) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's own write method emits the four paths with the encoder and descriptor opened
        // here.
        TemplateEntityThumbnail.`write$Self$database_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
