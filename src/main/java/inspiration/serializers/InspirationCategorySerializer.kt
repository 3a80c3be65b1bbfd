/*
 * Converts InspirationCategoryDto to and from any kotlinx.serialization format through a
 * five-element layout. The descriptor fixes names and indices 0–4, and childSerializers gives the
 * matching serializer for each index. deserialize reads elements by those indices into locals and
 * records in a bit mask which ones arrived before it builds the DTO. serialize wraps the DTO's own
 * write$Self routine in beginStructure and endStructure with the same descriptor, so both
 * directions share one element layout.
 */
package inspiration.serializers

import com.lanrovo.core.network.inspiration.model.response.InspirationCategoryDto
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
object InspirationCategorySerializer : GeneratedSerializer<InspirationCategoryDto> {
    /**
     * Element order here sets indices 0–4 used by every decode call below, and the count 5 must
     * equal the number of addElement calls. The false argument marks every element non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.inspiration.model.response.InspirationCategoryDto", this, 5).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("order", false)
            addElement("createdAt", false)
            addElement("updatedAt", false)
        }

    /**
     * Entries line up with the descriptor indices: only id at index 0 is a non-null Long, and the
     * other four accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): InspirationCategoryDto {
        val structuredDecoder = decoder.beginStructure(descriptor)
        // Each decoded element ORs in its own bit, 1 shl index. For example, decoding only id,
        // name and updatedAt gives 1 or 2 or 16 = 19. Fields that are never decoded keep these
        // starting values: 0 for id and null for the rest.
        var bitField0 = 0
        var id: Long = 0
        var name: String? = null
        var order: Long? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // When the decoder answers true, it supplies all elements in index order, so each is read
        // directly without decodeElementIndex and the mask always ends at 31.
        if (structuredDecoder.decodeSequentially()) { // sequential decoding protocol
            id = structuredDecoder.decodeLongElement(descriptor, 0)
            bitField0 = bitField0 or 1
            name = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
            bitField0 = bitField0 or 2
            order = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), order)
            bitField0 = bitField0 or 4
            createdAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), createdAt)
            bitField0 = bitField0 or 8
            updatedAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), updatedAt)
            bitField0 = bitField0 or 16
        } else {
            var done = false
            while (!done) {
                // Formats that may omit or reorder keys use this loop. Each call returns the next
                // present element's index or DECODE_DONE, and an index outside 0–4 throws
                // UnknownFieldException. A repeated key is decoded again, and its later value
                // replaces the earlier one.
                val index = structuredDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = structuredDecoder.decodeLongElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }

                    1 -> {
                        name = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        bitField0 = bitField0 or 2
                    }

                    2 -> {
                        order = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), order)
                        bitField0 = bitField0 or 4
                    }

                    3 -> {
                        createdAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), createdAt)
                        bitField0 = bitField0 or 8
                    }

                    4 -> {
                        updatedAt = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), updatedAt)
                        bitField0 = bitField0 or 16
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must come after the last element is read so the format can close the object; without it
        // the decoder is left inside the structure.
        structuredDecoder.endStructure(descriptor)
        // The mask goes first so the constructor learns which elements were present alongside
        // their values, and the last argument is passed as null.
        return InspirationCategoryDto(bitField0, id, name, order, createdAt, updatedAt, null)
    }

    /**
     * Writing is delegated to the DTO's write$Self. It receives the same descriptor, so it uses
     * the element indices that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: InspirationCategoryDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        InspirationCategoryDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

}
