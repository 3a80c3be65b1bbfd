/*
 * Reads and writes QuaveRioQualityDto as three elements at indices 0, 1 and 2: Int credit, Int
 * quality and nullable Int generationAvgDurationSeconds. The descriptor, childSerializers and the
 * when branches must list them in the same order. Deserialize builds the values plus a three-bit
 * presence mask for the DTO constructor, and serialize passes the value to the DTO's
 * `write$Self$network_release` function.
 */
package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuaveRioQualitySerializer : GeneratedSerializer<QuaveRioQualityDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto",
            this,
            3,
        ).apply {
            addElement("credit", false)
            addElement("quality", false)
            addElement("generationAvgDurationSeconds", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): QuaveRioQualityDto =
        decoder.decodeStructure(descriptor) {
            // Bits 0x1, 0x2 and 0x4 mark credit, quality and generationAvgDurationSeconds; an
            // element that is never read keeps its start value, 0 for the two Ints and null for
            // the nullable one.
            var seen0 = 0
            var local0 = 0
            var local1 = 0
            var local2: Int? = null
            if (decodeSequentially()) {
                local0 = decodeIntElement(descriptor, 0)
                local1 = decodeIntElement(descriptor, 1)
                local2 = decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
                seen0 = 0b111
            } else {
                while (true) {
                    // Example: input with only credit and quality gives indices 0 and 1, so seen0
                    // ends at 0x3 and local2 stays null when DECODE_DONE ends the loop.
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    when (index) {
                        0 -> {
                            local0 = decodeIntElement(descriptor, 0)
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            local1 = decodeIntElement(descriptor, 1)
                            seen0 = seen0 or 0x2
                        }

                        2 -> {
                            // An explicit null is still a decoded value, so it sets bit 0x4; only
                            // an absent element leaves that bit clear.
                            local2 = decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
                            seen0 = seen0 or 0x4
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            QuaveRioQualityDto(
                seen0,
                local0,
                local1,
                local2,
                null,
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioQualityDto,
    ) = encoder.encodeStructure(descriptor) {
        QuaveRioQualityDto.`write$Self$network_release`(value, this, descriptor)
    }
}
