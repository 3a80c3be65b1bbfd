/*
 * Converts GenerateQuaveRioReferenceMediasDto to and from a structure with three optional list
 * elements: images, videos and audios. The element serializers come from the model's
 * `$childSerializers` array rather than being built here, so this object and the model use the
 * same serializer at each index. Writing goes through the model's `write$Self$network_release`.
 * Reading collects each list plus a three-bit presence mask, then passes both to the constructor.
 */
package app.quaverio.serializers

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReferenceMediasDtoSerializer : GeneratedSerializer<GenerateQuaveRioReferenceMediasDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto",
        generatedSerializer = this, 3
    ).apply {
        // All three elements are optional. An absent key leaves its slot null and its mask bit
        // clear.
        addElement(name = "images", isOptional = true)
        addElement(name = "videos", isOptional = true)
        addElement(name = "audios", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: GenerateQuaveRioReferenceMediasDto) =
        with(descriptor) {
            val composite = encoder.beginStructure(this)
            GenerateQuaveRioReferenceMediasDto.`write$Self$network_release`(value, composite, this)
            composite.endStructure(this@with)
        }

    /**
     * Entries are read through `.value`, and entry i must line up with descriptor element i. Each
     * slot is typed as a list of GenerateQuaveRioReferenceMediaItemDto, so every entry is expected
     * to produce that type.
     */
    private val serializers = GenerateQuaveRioReferenceMediasDto.`$childSerializers`

    /**
     * Each shared serializer is wrapped with nullable, so an explicit null is accepted for any of
     * the three lists.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        serializers[0].value.nullable,
        serializers[1].value.nullable,
        serializers[2].value.nullable,
    )

    override fun deserialize(decoder: Decoder): GenerateQuaveRioReferenceMediasDto {
        var isSentinel = true
        var seen = 0
        var slot0: List<GenerateQuaveRioReferenceMediaItemDto>? = null
        var slot1: List<GenerateQuaveRioReferenceMediaItemDto>? = null
        var slot2: List<GenerateQuaveRioReferenceMediaItemDto>? = null

        with(decoder.beginStructure(descriptor)) {
            // Sequential decoding reads the three lists in order and then marks all of them
            // present with mask 7, binary 111.
            if (decodeSequentially()) {
                slot0 = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    deserializer = serializers[0].value,
                    previousValue = slot0
                )
                slot1 = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    deserializer = serializers[1].value,
                    previousValue = slot1
                )
                slot2 = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    deserializer = serializers[2].value,
                    previousValue = slot2
                )
                seen = 7
                isSentinel = false
            }

            // Keyed decoding accepts elements in any order. Bits 1, 2 and 4 mark images, videos
            // and audios, so input with only videos and audios gives seen 6.
            while (isSentinel) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current slot is passed as previousValue. If a key repeats, the list
                        // serializer receives the earlier list, and its result replaces the slot.
                        slot0 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = serializers[0].value,
                            previousValue = slot0
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        slot1 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = serializers[1].value,
                            previousValue = slot1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        slot2 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = serializers[2].value,
                            previousValue = slot2
                        )
                        seen = seen or 4
                    }

                    // Any index other than 0, 1, 2 or DECODE_DONE ends decoding with
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> isSentinel = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // The bit mask of decoded elements lets the constructor detect missing fields
        return GenerateQuaveRioReferenceMediasDto(seen, slot0, slot1, slot2, null)
    }
}
