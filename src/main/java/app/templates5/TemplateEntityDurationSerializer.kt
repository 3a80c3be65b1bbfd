/*
 * Reads and writes TemplateEntityDuration through kotlinx.serialization as a nine-element
 * structure. The descriptor fixes element names and indices, and childSerializers gives the
 * serializer for each index. Both deserialize and serialize open a structure on that descriptor,
 * work element by element and close it. Decoding records arrived elements in a bitmask and fails
 * if any is absent, while encoding is handed to the model's write$Self$database_release.
 */
package app.templates5

import com.lanrovo.core.database.templates.model.TemplateEntityDuration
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
object TemplateEntityDurationSerializer : GeneratedSerializer<TemplateEntityDuration> {
    /**
     * Indices 0 to 8 follow the addElement order below and must match the index arguments in
     * deserialize and the order in childSerializers; false marks every element as required.
     */
    override final val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.database.templates.model.TemplateEntityDuration", this, 9).apply {
            addElement("templateId", false)
            addElement("duration", false)
            addElement("name", false)
            addElement("linkName", false)
            addElement("thumbnail", false)
            addElement("previewVideoLowQuality", false)
            addElement("previewVideo", false)
            addElement("aspectRatio", false)
            addElement("cfUid", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Aligned by index with the descriptor: thumbnail, previewVideoLowQuality, previewVideo
        // and cfUid may be null, the other five may not.
        return arrayOf(Long.serializer(), Int.serializer(), String.serializer(), String.serializer(), TemplateEntityThumbnailSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TemplateEntityDuration {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read; 511 (0x1FF) means all nine bits are set.
        var seen = 0
        // These zero defaults never reach the result unless the element was read, because the
        // bitmask check rejects the input first.
        var templateId = 0L
        var duration = 0
        var name: String? = null
        var linkName: String? = null
        var thumbnail: TemplateEntityThumbnail? = null
        var previewLowvideo: String? = null
        var previewVideo: String? = null
        var aspectRatio: String? = null
        var cfUid:String?=null

        // A format that decodes sequentially supplies every element in descriptor order, so each
        // is read by index without the loop and all bits are marked at once.
        if (compositeDecoder.decodeSequentially()) {
            templateId = compositeDecoder.decodeLongElement(descriptor, 0)
            duration = compositeDecoder.decodeIntElement(descriptor, 1)
            name = compositeDecoder.decodeStringElement(descriptor, 2)
            linkName = compositeDecoder.decodeStringElement(descriptor, 3)
            thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TemplateEntityThumbnailSerializer, null)
            previewLowvideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            previewVideo = compositeDecoder.decodeNullableSerializableElement(descriptor,6, String.serializer(), null)
            aspectRatio = compositeDecoder.decodeStringElement(descriptor, 7)
            cfUid = compositeDecoder.decodeNullableSerializableElement(descriptor,8, String.serializer(), null)
            seen = 511
        } else {
            var continueLoop = true
            while (continueLoop) {
                // Otherwise the format reports indices in any order. A repeated index overwrites
                // the earlier value, and the nullable reads pass the current value in as the
                // previous one.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> continueLoop = false

                    0 -> { templateId = compositeDecoder.decodeLongElement(descriptor, 0); seen = seen or 1 }
                    1 -> { duration = compositeDecoder.decodeIntElement(descriptor, 1); seen = seen or 2 }
                    2 -> { name = compositeDecoder.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { linkName = compositeDecoder.decodeStringElement(descriptor, 3); seen = seen or 8 }
                    4 -> { thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TemplateEntityThumbnailSerializer, thumbnail); seen = seen or 0x10 }
                    5 -> { previewLowvideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), previewLowvideo); seen = seen or 0x20 }
                    6 -> { previewVideo = compositeDecoder.decodeNullableSerializableElement(descriptor,6, String.serializer(), previewVideo); seen = seen or 0x40 }
                    7 -> { aspectRatio = compositeDecoder.decodeStringElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { cfUid = compositeDecoder.decodeNullableSerializableElement(descriptor,8, String.serializer(), cfUid); seen = seen or 0x100 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // All nine elements are required.
        if ((seen and 511) != 511) throwMissingFieldException(seen, 511, descriptor)

        // The !! operators rely on the check above: with all bits set, name, linkName and
        // aspectRatio came from non-null string reads. If linkName were absent, seen would be 511
        // - 8 = 503 and the check would already have thrown.
        return TemplateEntityDuration(templateId, duration, name!!, linkName!!, thumbnail, previewLowvideo,previewVideo, aspectRatio!!,cfUid)
    }

    override fun serialize(encoder: Encoder, value: TemplateEntityDuration) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's own write method emits the elements, using the same encoder and descriptor
        // opened here.
        TemplateEntityDuration.`write$Self$database_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
