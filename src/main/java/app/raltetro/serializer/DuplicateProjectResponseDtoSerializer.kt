/*
 * Converts the duplicate-project response, a flat object of eleven elements, to and from
 * kotlinx.serialization formats. The descriptor fixes element names and indices, childSerializers
 * gives one serializer per index in the same order, and deserialize fills local variables plus a
 * bitmask before calling the DTO constructor. Elements 1 to 8 accept null values, while id,
 * createdAt and updatedAt are read as non-null. serialize delegates writing to the DTO's
 * write$Self with the same descriptor.
 */
package app.raltetro.serializer

import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DuplicateProjectResponseDtoSerializer : GeneratedSerializer<DuplicateProjectResponseDto> {
    /**
     * The count 11 must match the eleven addElement calls; each name's position is the index used
     * in childSerializers and in every decode call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto",
        this,
        11
    ).apply {
        // Every element is flagged as not optional, even those whose values may be null:
        // nullability describes the value, optionality whether the key may be left out.
        addElement("id", false)
        addElement("uid", false)
        addElement("name", false)
        addElement("status", false)
        addElement("state", false)
        addElement("privacy", false)
        addElement("width", false)
        addElement("height", false)
        addElement("thumbnail", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
    }

    /**
     * Order mirrors the descriptor: index 0 is the Long id, indices 1 to 5 and 8 are nullable
     * strings, 6 and 7 nullable ints, and 9 and 10 non-null strings for createdAt and updatedAt.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        return arrayOf(
            Long.serializer(),
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DuplicateProjectResponseDto {
        return decoder.decodeStructure(descriptor) {
            // Bit set of the elements that were decoded
            var seen: Int
            // Until its key is read, id holds 0 and every other variable null; createdAt and
            // updatedAt are declared String? only so they can begin empty, since they are decoded
            // as non-null strings.
            var id = 0L
            var uid: String? = null
            var name: String? = null
            var status: String? = null
            var state: String? = null
            var privacy: String? = null
            var width: Int? = null
            var height: Int? = null
            var thumbnail: String? = null
            var createdAt: String? = null
            var updatedAt: String? = null

            if (decodeSequentially()) {
                id = decodeLongElement(descriptor, 0)
                // decodeNullableSerializableElement takes the non-null serializer and handles an
                // encoded null itself, so each of these may come back null.
                uid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), uid)
                name = decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                status = decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
                state = decodeNullableSerializableElement(descriptor, 4, String.serializer(), state)
                privacy = decodeNullableSerializableElement(descriptor, 5, String.serializer(), privacy)
                width = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), width)
                height = decodeNullableSerializableElement(descriptor, 7, Int.serializer(), height)
                thumbnail = decodeNullableSerializableElement(descriptor, 8, String.serializer(), thumbnail)
                // The two timestamps use decodeStringElement, matching the non-null String
                // serializers at indices 9 and 10.
                createdAt = decodeStringElement(descriptor, 9)
                updatedAt = decodeStringElement(descriptor, 10)
                // 2047 is 0x7FF, bits 0 through 10 all set, since a sequential decoder delivers
                // all eleven elements.
                seen = 2047
            } else {
                seen = 0
                while (true) {
                    val i = decodeElementIndex(descriptor)
                    if (i == CompositeDecoder.DECODE_DONE) break

                    when (i) {
                        0 -> {
                            id = decodeLongElement(descriptor, 0)
                            // Each branch ORs in 1 shl index, so input carrying only id and
                            // createdAt ends with seen = 1 or 0x200 = 0x201, which is 513.
                            seen = seen or 1
                        }
                        1 -> {
                            uid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), uid)
                            seen = seen or 2
                        }
                        2 -> {
                            name = decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                            seen = seen or 4
                        }
                        3 -> {
                            status = decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
                            seen = seen or 8
                        }
                        4 -> {
                            state = decodeNullableSerializableElement(descriptor, 4, String.serializer(), state)
                            // From index 4 on the bits are written in hex: 0x10 is bit 4 and 0x400
                            // is bit 10.
                            seen = seen or 0x10
                        }
                        5 -> {
                            privacy = decodeNullableSerializableElement(descriptor, 5, String.serializer(), privacy)
                            seen = seen or 0x20
                        }
                        6 -> {
                            width = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), width)
                            seen = seen or 0x40
                        }
                        7 -> {
                            height = decodeNullableSerializableElement(descriptor, 7, Int.serializer(), height)
                            seen = seen or 0x80
                        }
                        8 -> {
                            thumbnail = decodeNullableSerializableElement(descriptor, 8, String.serializer(), thumbnail)
                            seen = seen or 0x100
                        }
                        9 -> {
                            createdAt = decodeStringElement(descriptor, 9)
                            seen = seen or 0x200
                        }
                        10 -> {
                            updatedAt = decodeStringElement(descriptor, 10)
                            seen = seen or 0x400
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }

            // Arguments follow descriptor order after the mask, so reordering elements means
            // changing this call, childSerializers and the descriptor together.
            return@decodeStructure DuplicateProjectResponseDto(
                seen,
                id,
                uid,
                name,
                status,
                state,
                privacy,
                width,
                height,
                thumbnail,
                createdAt,
                updatedAt,
                null
            )
        }
    }

    /**
     * encodeStructure opens the composite before write$Self writes the elements and closes it
     * afterwards.
     */
    override fun serialize(encoder: Encoder, value: DuplicateProjectResponseDto) {
        encoder.encodeStructure(descriptor) {
            DuplicateProjectResponseDto.`write$Self`(value, this, descriptor)
        }
    }
}
