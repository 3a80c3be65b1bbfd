/*
 * Reads and writes QuaveRioOptionDto as a list of QuaveRioQualityDto named qualities, followed by
 * an Int duration. The list serializer is not built here but is taken from the DTO's
 * `$childSerializers` array, whose entry 0 is read through value and cast; childSerializers and
 * both decode paths use that same entry. Deserialize collects the values and a presence bitmask,
 * and serialize delegates to the DTO's `write$Self$network_release` function.
 */
package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto
import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuaveRioOptionSerializer : GeneratedSerializer<QuaveRioOptionDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto",
            this,
            2,
        ).apply {
            addElement("qualities", false)
            addElement("duration", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(QuaveRioOptionDto.`$childSerializers`[0].value as KSerializer<*>, IntSerializer)

    override fun deserialize(decoder: Decoder): QuaveRioOptionDto =
        decoder.decodeStructure(descriptor) {
            val typedSerializers = QuaveRioOptionDto.`$childSerializers`
            var seen0 = 0
            // If qualities is absent it stays null with bit 0 clear, and a missing duration stays
            // 0 with bit 1 clear; the constructor receives these together with seen0.
            var local0: List<QuaveRioQualityDto>? = null
            var local1 = 0
            // Sequential decoders give both elements in order, so the mask is set to 0b11
            // directly.
            if (decodeSequentially()) {
                local0 = decodeSerializableElement(descriptor, 0, typedSerializers[0].value as DeserializationStrategy<List<QuaveRioQualityDto>>, local0)
                local1 = decodeIntElement(descriptor, 1)
                seen0 = 0b11
            } else {
                while (true) {
                    // Example: input with duration before qualities yields index 1 then 0, so
                    // seen0 goes to 0x2 and then 0x3; any index other than 0 or 1 throws
                    // UnknownFieldException.
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    when (index) {
                        0 -> {
                            local0 = decodeSerializableElement(descriptor, 0, typedSerializers[0].value as DeserializationStrategy<List<QuaveRioQualityDto>>, local0)
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            local1 = decodeIntElement(descriptor, 1)
                            seen0 = seen0 or 0x2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            QuaveRioOptionDto(
                seen0,
                local0,
                local1,
                null,
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: QuaveRioOptionDto,
    ) = encoder.encodeStructure(descriptor) {
        QuaveRioOptionDto.`write$Self$network_release`(value, this, descriptor)
    }
}
