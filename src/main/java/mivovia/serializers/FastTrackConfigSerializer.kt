/*
 * Reads and writes FastTrackConfigDto as two elements: a Boolean isSupported at index 0 and a
 * nullable Double multiplier at index 1. The descriptor fixes these indices, childSerializers
 * lists a serializer per index in the same order, deserialize fills locals plus a presence
 * bitmask, and serialize hands the value to the DTO's `write$Self$network_release` function with
 * the same descriptor. The indices must stay in step across all of them.
 */
package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FastTrackConfigSerializer : GeneratedSerializer<FastTrackConfigDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto",
            this,
            2,
        ).apply {
            addElement("isSupported", false)
            addElement("multiplier", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, DoubleSerializer.nullable)

    override fun deserialize(decoder: Decoder): FastTrackConfigDto =
        decoder.decodeStructure(descriptor) {
            // Bit n is set once element n has been read; the mask is passed to the DTO constructor
            // with the values so absent fields can be told apart from defaults.
            var seen0 = 0
            var local0 = false
            var local1: Double? = null
            // A sequential decoder supplies every element in descriptor order, so both are read
            // directly and the mask is set to 0b11 without looping.
            if (decodeSequentially()) {
                local0 = decodeBooleanElement(descriptor, 0)
                local1 = decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, local1)
                seen0 = 0b11
            } else {
                while (true) {
                    // Fields may arrive in any order; for input holding only multiplier, the loop
                    // sees index 1, sets seen0 to 0x2, then stops on DECODE_DONE.
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    when (index) {
                        0 -> {
                            local0 = decodeBooleanElement(descriptor, 0)
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, local1)
                            seen0 = seen0 or 0x2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            FastTrackConfigDto(
                seen0,
                local0,
                local1,
                null,
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: FastTrackConfigDto,
    ) = encoder.encodeStructure(descriptor) {
        FastTrackConfigDto.`write$Self$network_release`(value, this, descriptor)
    }
}
