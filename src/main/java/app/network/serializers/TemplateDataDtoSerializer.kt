/*
 * Converts TemplateDataDto, made of two lists and an int count, to and from kotlinx.serialization
 * formats. Both list serializers come from the DTO's `$childSerializers` table by descriptor
 * index, 0 for templates and 1 for durationStats, and are shared between childSerializers and
 * deserialize. Decoding fills a presence bitmask alongside the values before calling the DTO
 * constructor. Encoding wraps `write$Self$network_release` in beginStructure and endStructure.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.TemplateDataDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TemplateDataDtoSerializer : GeneratedSerializer<TemplateDataDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateDataDto", this, 3).apply {
            addElement("templates", false)
            addElement("durationStats", false)
            addElement("totalCount", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The lookups may run in either order, but the returned array must stay in index order:
        // templates, durationStats, then the int serializer for totalCount.
        val durationStatsSerializer: KSerializer<*> = TemplateDataDto.`$childSerializers`[1].value
        val templatesSerializer: KSerializer<*> = TemplateDataDto.`$childSerializers`[0].value
        return arrayOf(templatesSerializer, durationStatsSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): TemplateDataDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The table indices here must match the elements each cast is used for below. Swapping
        // them would decode each list with the other's serializer.
        val durationStatsSerializer = TemplateDataDto.`$childSerializers`[1].value as DeserializationStrategy<List<*>>
        val templatesSerializer = TemplateDataDto.`$childSerializers`[0].value as DeserializationStrategy<List<*>>
        var indice: Int
        // Bitmask of the elements read; the constructor uses it to detect missing fields
        var seenFields: Int
        // Both lists stay null if their keys are absent. totalCount starts at 0, so only the mask
        // tells a missing count from a real zero.
        var templates: List<*>? = null
        var durationStats: List<*>? = null
        var totalCount = 0
        if (compositeDecoder.decodeSequentially()) {
            templates = compositeDecoder.decodeSerializableElement(descriptor, 0, templatesSerializer, null)
            durationStats = compositeDecoder.decodeSerializableElement(descriptor, 1, durationStatsSerializer, null)
            totalCount = compositeDecoder.decodeIntElement(descriptor, 2)
            // 7 covers bits 1, 2 and 4 for templates, durationStats and totalCount.
            seenFields = 7
        } else {
            var completed = false
            seenFields = 0
            while (!completed) {
                // For indexed input holding only templates and totalCount, the mask ends as 1 or 4
                // = 5, with bit 2 clear. Any index other than -1 and 0 to 2 throws.
                indice = compositeDecoder.decodeElementIndex(descriptor)
                when (indice) {
                    -1 -> completed = true
                    0 -> {
                        // Passing the list read so far lets a format that supports it merge a
                        // repeated key into that list.
                        templates = compositeDecoder.decodeSerializableElement(descriptor, 0, templatesSerializer, templates)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        durationStats = compositeDecoder.decodeSerializableElement(descriptor, 1, durationStatsSerializer, durationStats)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        totalCount = compositeDecoder.decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    else -> throw UnknownFieldException(indice)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // The mask leads, followed by the values in descriptor order.
        return TemplateDataDto(seenFields, templates, durationStats, totalCount, null)
    }

    override fun serialize(encoder: Encoder, value: TemplateDataDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Receives this same descriptor, so the indices written here line up with the ones
        // deserialize expects.
        TemplateDataDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
