/*
 * Converts InspirationPresetDto to and from kotlinx.serialization formats using a ten-element
 * layout. The descriptor sets names and indices 0–9, and childSerializers gives one serializer for
 * each index, with meta handled by InspirationPresetMetaDtoSerializer. deserialize fills locals
 * either in fixed order or key by key and sets one mask bit per element read. It then passes the
 * mask and values to the DTO constructor. serialize hands the work to the DTO's write$Self between
 * beginStructure and endStructure, using the same descriptor so the layouts in both directions
 * agree.
 */
package inspiration.serializers

import com.lanrovo.core.network.inspiration.model.response.InspirationPresetDto
import com.lanrovo.core.network.inspiration.model.response.InspirationPresetMetaDto
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object InspirationPresetSerializer : GeneratedSerializer<InspirationPresetDto> {
    /**
     * The ten addElement calls must match the count argument, and their order fixes the indices
     * used throughout deserialize. Every element is flagged non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.inspiration.model.response.InspirationPresetDto", this, 10).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("sourceEntityId", false)
            addElement("sourceEntityTypeId", false)
            addElement("isPublished", false)
            addElement("thumbnail", false)
            addElement("description", false)
            addElement("meta", false)
            addElement("createdAt", false)
            addElement("updatedAt", false)
        }

    /**
     * Order must follow the descriptor. Index 0 is a non-null Long and index 7 uses the meta
     * serializer without a nullable wrapper; every other index accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        InspirationPresetMetaDtoSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): InspirationPresetDto {
        val structuredDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when element n is decoded, so a full read yields 1023. For example, a
        // payload without title yields 1023 − 2 = 1021. Absent fields keep id = 0 and null
        // elsewhere, including meta.
        var bitField0 = 0
        var id: Long = 0
        var title: String? = null
        var sourceEntityId: Long? = null
        var sourceEntityTypeId: Long? = null
        var isPublished: Boolean? = null
        var thumbnail: String? = null
        var description: String? = null
        var meta: InspirationPresetMetaDto? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // A true answer means the format delivers all ten elements in index order, so they are
        // read one after another with no index lookup.
        if (structuredDecoder.decodeSequentially()) { // sequential decoding protocol
            id = structuredDecoder.decodeLongElement(descriptor, 0)
            bitField0 = bitField0 or 1
            title = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
            bitField0 = bitField0 or 2
            sourceEntityId = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), sourceEntityId)
            bitField0 = bitField0 or 4
            sourceEntityTypeId = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), sourceEntityTypeId)
            bitField0 = bitField0 or 8
            isPublished = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isPublished)
            bitField0 = bitField0 or 16
            thumbnail = structuredDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), thumbnail)
            bitField0 = bitField0 or 32
            description = structuredDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), description)
            bitField0 = bitField0 or 64
            // Unlike the other nullable fields, meta is read with decodeSerializableElement and
            // its non-null serializer, so a null in the input is not accepted here.
            meta = structuredDecoder.decodeSerializableElement(descriptor, 7, InspirationPresetMetaDtoSerializer, meta)
            bitField0 = bitField0 or 128
            createdAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), createdAt)
            bitField0 = bitField0 or 256
            updatedAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), updatedAt)
            bitField0 = bitField0 or 512
        } else {
            var done = false
            while (!done) {
                // This loop handles formats that may omit, reorder or repeat keys. Each returned
                // index selects one branch, DECODE_DONE ends the loop, and any index above 9
                // throws UnknownFieldException. A repeated key overwrites the earlier value and
                // leaves its bit set.
                val index = structuredDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = structuredDecoder.decodeLongElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }

                    1 -> {
                        title = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                        bitField0 = bitField0 or 2
                    }

                    2 -> {
                        sourceEntityId = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), sourceEntityId)
                        bitField0 = bitField0 or 4
                    }

                    3 -> {
                        sourceEntityTypeId = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), sourceEntityTypeId)
                        bitField0 = bitField0 or 8
                    }

                    4 -> {
                        isPublished = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isPublished)
                        bitField0 = bitField0 or 16
                    }

                    5 -> {
                        thumbnail = structuredDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), thumbnail)
                        bitField0 = bitField0 or 32
                    }

                    6 -> {
                        description = structuredDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), description)
                        bitField0 = bitField0 or 64
                    }

                    7 -> {
                        // The same non-nullable meta read as in the sequential branch, passing the
                        // current value as the old value.
                        meta = structuredDecoder.decodeSerializableElement(descriptor, 7, InspirationPresetMetaDtoSerializer, meta)
                        bitField0 = bitField0 or 128
                    }

                    8 -> {
                        createdAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), createdAt)
                        bitField0 = bitField0 or 256
                    }

                    9 -> {
                        updatedAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), updatedAt)
                        bitField0 = bitField0 or 512
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened at the start. It must follow all element reads so the format
        // can consume the object's end.
        structuredDecoder.endStructure(descriptor)
        // Arguments follow descriptor order after the leading mask, which tells the constructor
        // which of the ten values were actually decoded. The trailing argument is null.
        return InspirationPresetDto(
            bitField0, id, title, sourceEntityId, sourceEntityTypeId,
            isPublished, thumbnail, description, meta, createdAt, updatedAt, null
        )
    }

    /**
     * Encoding goes through write$Self with this serializer's descriptor, so field names and
     * indices match what deserialize expects when reading back.
     */
    override fun serialize(encoder: Encoder, value: InspirationPresetDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        InspirationPresetDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

}
