/*
 * Converts MelnoVexPurchaseCreditsDto to and from kotlinx.serialization formats as two nullable
 * Int elements, ai at index 0 and tts at index 1. Writing goes through the DTO's static write
 * function inside one structure opened and closed here. Reading fills two locals and a bit mask,
 * and the mask is passed first to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseCreditsDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MelnoVexPurchaseCreditsDtoSerializer : GeneratedSerializer<MelnoVexPurchaseCreditsDto> {
    private val delegateDescriptor = run {
        // The count 2 must match the two addElement calls; both elements are flagged non-optional.
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseCreditsDto", this, 2).apply {
            addElement("ai", false)
            addElement("tts", false)
        }
    }
    override val descriptor: SerialDescriptor get() = delegateDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            IntSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: MelnoVexPurchaseCreditsDto) {
        val output = encoder.beginStructure(descriptor)
        MelnoVexPurchaseCreditsDto.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MelnoVexPurchaseCreditsDto {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 marks ai as read and bit 1 marks tts; a local stays null when its element is
        // absent.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: Int? = null
        // Sequential decoders give both elements in order, so the mask ends as 3.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
            bitMask0 = bitMask0 or (1 shl 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
            bitMask0 = bitMask0 or (1 shl 1)
        } else {
            // Otherwise elements follow input order until DECODE_DONE. Input with only tts sets
            // bit 1, giving a mask of 2, and leaves ai null. Any index other than 0 or 1 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the DTO is built from the mask, both values and a
        // trailing null.
        input.endStructure(descriptor)
        // Passes the mask of the fields that were read
        return MelnoVexPurchaseCreditsDto(
            bitMask0,
            local0,
            local1,
            null
        )
    }
}
