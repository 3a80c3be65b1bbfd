/*
 * Converts GenerateQuaveRioReferenceMediaItemDto to and from a structure with six elements: a
 * required string type, followed by five optional nullable ones. Writing is handed to the model's
 * `write$Self$network_release` method inside beginStructure and endStructure. Reading keeps one
 * typed local per element and a bit mask in which element i sets bit 1 shl i; the constructor
 * receives the mask together with all six values. The descriptor, childSerializers and the when
 * branches must list elements in the same order, because all three address them by index.
 */
package app.quaverio.serializers

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto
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

object ReferenceMediaItemDtoSerializer :
    GeneratedSerializer<GenerateQuaveRioReferenceMediaItemDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto",
        generatedSerializer = this, 6
    ).apply {
        // Only type is marked required. Each of the others may be absent from input, which leaves
        // its slot null and its mask bit clear.
        addElement(name = "type", isOptional = false)
        addElement(name = "url", isOptional = true)
        addElement(name = "audioStartTime", isOptional = true)
        addElement(name = "speakerId", isOptional = true)
        addElement(name = "text", isOptional = true)
        addElement(name = "langCode", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: GenerateQuaveRioReferenceMediaItemDto) =
        with(descriptor) {
            val composite = encoder.beginStructure(this)
            GenerateQuaveRioReferenceMediaItemDto.`write$Self$network_release`(value, composite, this)
            composite.endStructure(this@with)
        }

    /**
     * This list follows the descriptor's index order. The nullable wrappers let url,
     * audioStartTime, speakerId, text and langCode carry explicit nulls, while type must be a
     * plain string.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer().nullable,
        Double.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): GenerateQuaveRioReferenceMediaItemDto {
        var isSentinel = true
        var seen = 0
        var slot0: String? = null
        var slot1: String? = null
        var slot2: Double? = null
        var slot3: Int? = null
        var slot4: String? = null
        var slot5: String? = null

        with(decoder.beginStructure(descriptor)) {
            // In sequential mode all six elements are read in declaration order, without any index
            // lookup.
            if (decodeSequentially()) {
                slot0 = decodeStringElement(descriptor, 0)
                slot1 =
                    decodeNullableSerializableElement(descriptor, 1, String.serializer(), slot1)
                slot2 =
                    decodeNullableSerializableElement(descriptor, 2, Double.serializer(), slot2)
                // Int.serializer() here must match the Int? type of slot3, so changing the type of
                // speakerId means changing childSerializers and both decode branches as well.
                slot3 = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), slot3)
                slot4 =
                    decodeNullableSerializableElement(descriptor, 4, String.serializer(), slot4)
                slot5 =
                    decodeNullableSerializableElement(descriptor, 5, String.serializer(), slot5)
                // 63 is binary 111111, which marks all six elements as present.
                seen = 63
                isSentinel = false
            }

            // Elements may arrive in any order. Each branch stores its value and ORs in its bit. A
            // repeated key overwrites the slot, and the earlier value is handed over as
            // previousValue.
            while (isSentinel) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        slot0 = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }

                    1 -> {
                        slot1 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = String.serializer(),
                            previousValue = slot1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        slot2 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = Double.serializer(),
                            previousValue = slot2
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        slot3 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = Int.serializer(),
                            previousValue = slot3
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        slot4 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = String.serializer(),
                            previousValue = slot4
                        )
                        // The bits keep doubling: 0x10 is 16 for index 4 and 0x20 is 32 for index
                        // 5. For example, input with only type and text gives seen = 1 or 16 = 17.
                        seen = seen or 0x10
                    }

                    5 -> {
                        slot5 = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            deserializer = String.serializer(),
                            previousValue = slot5
                        )
                        seen = seen or 0x20
                    }

                    // DECODE_DONE ends the loop. Any other index outside 0..5 raises
                    // UnknownFieldException rather than being skipped.
                    CompositeDecoder.DECODE_DONE -> isSentinel = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // The bit mask of decoded elements lets the constructor detect missing fields
        return GenerateQuaveRioReferenceMediaItemDto(seen, slot0, slot1, slot2, slot3, slot4, slot5, null)
    }
}
