/*
 * Reads and writes DurationDto as a nine-element structure made of templateId, duration, name,
 * linkName, thumbnail, two preview fields, aspectRatio and cfUid. A single descriptor built in
 * init fixes the element indices that childSerializers and both decode paths use, and it marks
 * thumbnail and the two preview fields as optional. deserialize collects each element into a
 * local, sets one bit per element seen, and passes that mask with the values to the DurationDto
 * constructor. serialize delegates the field writing to the class's own write method.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.DurationDto
import com.lanrovo.core.network.templates.model.TemplateThumbnailDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DurationDtoSerializer : GeneratedSerializer<DurationDto> {
    private val descriptor0: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.DurationDto", this, 9)
        serialDescriptor.addElement("templateId", false)
        serialDescriptor.addElement("duration", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("linkName", false)
        // The true flag marks thumbnail and both preview fields as optional, so they may be absent
        // from the input; the other six elements are not marked optional.
        serialDescriptor.addElement("thumbnail", true)
        serialDescriptor.addElement("previewVideoLowQuality", true)
        serialDescriptor.addElement("previewVideo", true)
        serialDescriptor.addElement("aspectRatio", false)
        serialDescriptor.addElement("cfUid", false)
        descriptor0 = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index order matches the descriptor. Nullable wrappers cover thumbnail, both previews and
        // cfUid, so those four accept null. cfUid is nullable but is not marked optional.
        val thumbnailOrNull = TemplateThumbnailDtoSerializer.nullable
        val strOrNull = StringSerializer.nullable
        val strOrNull2 = StringSerializer.nullable
        val strOrNull3 = StringSerializer.nullable
        return arrayOf(
            LongSerializer, IntSerializer, StringSerializer,
            StringSerializer, thumbnailOrNull, strOrNull,
            strOrNull2, StringSerializer, strOrNull3
        )
    }

    /**
     * A decoder that reports sequential support has its elements read without any index lookup.
     * Otherwise the loop below asks for each next index until the end marker.
     */
    override fun deserialize(decoder: Decoder): DurationDto {
        val descriptor = descriptor0
        val composite = decoder.beginStructure(descriptor)

        val templateId: Long
        val duration: Int
        val name: String?
        val linkName: String?
        val maskHi: Int
        val thumbnail: TemplateThumbnailDto?
        val previewVideoLowQuality: String?
        val previewVideo: String?
        val aspectRatio: String?
        val cfUid: String?

        if (composite.decodeSequentially()) {
            templateId = composite.decodeLongElement(descriptor, 0)
            duration = composite.decodeIntElement(descriptor, 1)
            name = composite.decodeStringElement(descriptor, 2)
            linkName = composite.decodeStringElement(descriptor, 3)
            // Each nullable element gets null as its previous value because it is read only once
            // on this path.
            thumbnail = composite.decodeNullableSerializableElement(descriptor, 4, TemplateThumbnailDtoSerializer, null)
            previewVideoLowQuality = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            previewVideo = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            aspectRatio = composite.decodeStringElement(descriptor, 7)
            cfUid = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            // Every element was read once in index order, so the mask holds all nine bits:
            // 1+2+4+...+256 = 511.
            maskHi = 511
        } else {
            // flag1 keeps the loop running until decodeElementIndex returns -1, the
            // end-of-structure marker.
            var flag1 = 1
            // These defaults remain for any element the input omits; the mask, not these values,
            // records what was actually read.
            var templateIdVal = 0L
            var durationVal = 0
            var nameVal: String? = null
            var linkNameVal: String? = null
            var thumbnailVal: TemplateThumbnailDto? = null
            var previewVideoLowQualityVal: String? = null
            var previewVideoVal: String? = null
            var aspectRatioVal: String? = null
            var cfUidVal: String? = null
            var mask = 0

            while (flag1 != 0) {
                val decodeElementIndex = composite.decodeElementIndex(descriptor)

                // Elements may arrive in any order, and each case decodes one index and sets its
                // bit. For example, input holding only templateId, name and aspectRatio ends with
                // mask 1|4|128 = 133.
                when (decodeElementIndex) {
                    -1 -> flag1 = 0
                    0 -> {
                        templateIdVal = composite.decodeLongElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        durationVal = composite.decodeIntElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        nameVal = composite.decodeStringElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        linkNameVal = composite.decodeStringElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        // The current value is handed back as the previous value, so a repeated
                        // key is decoded against what was read before.
                        thumbnailVal = composite.decodeNullableSerializableElement(descriptor, 4, TemplateThumbnailDtoSerializer, thumbnailVal)
                        mask = mask or 16
                    }
                    5 -> {
                        previewVideoLowQualityVal = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, previewVideoLowQualityVal)
                        mask = mask or 32
                    }
                    6 -> {
                        previewVideoVal = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, previewVideoVal)
                        mask = mask or 64
                    }
                    7 -> {
                        aspectRatioVal = composite.decodeStringElement(descriptor, 7)
                        mask = mask or 128
                    }
                    8 -> {
                        cfUidVal = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, cfUidVal)
                        mask = mask or 256
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            templateId = templateIdVal
            duration = durationVal
            name = nameVal
            linkName = linkNameVal
            thumbnail = thumbnailVal
            previewVideoLowQuality = previewVideoLowQualityVal
            previewVideo = previewVideoVal
            aspectRatio = aspectRatioVal
            cfUid = cfUidVal
            maskHi = mask
        }

        composite.endStructure(descriptor)
        // maskHi goes first so the constructor receives the record of which of the nine elements
        // were decoded.
        return DurationDto(maskHi, templateId, duration, name, linkName, thumbnail, previewVideoLowQuality, previewVideo, aspectRatio, cfUid, null)
    }

    override val descriptor: SerialDescriptor
        get() = descriptor0

    override fun serialize(encoder: Encoder, value: DurationDto) {
        val descriptor = descriptor0
        val output = encoder.beginStructure(descriptor)
        // The fields are written by DurationDto's own write method; this serializer only opens and
        // closes the structure around it.
        DurationDto.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
