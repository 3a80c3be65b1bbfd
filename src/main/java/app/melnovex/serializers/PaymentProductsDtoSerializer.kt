/*
 * Converts PaymentProductsDto to and from kotlinx.serialization formats as two nullable String
 * elements, apple at index 0 and google at index 1. Writing delegates the element values to the
 * DTO's static write function between beginStructure and endStructure. Reading collects both
 * values and a bit mask of which were present, then builds the DTO with the mask first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.PaymentProductsDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentProductsDtoSerializer : GeneratedSerializer<PaymentProductsDto> {
    private val delegateDescriptor = run {
        // The count 2 must match the two addElement calls; neither element is flagged optional.
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.PaymentProductsDto", this, 2).apply {
            addElement("apple", false)
            addElement("google", false)
        }
    }
    override val descriptor: SerialDescriptor get() = delegateDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are nullable string serializers, in the same order as the descriptor:
        // apple, then google.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentProductsDto) {
        val output = encoder.beginStructure(descriptor)
        PaymentProductsDto.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentProductsDto {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 marks apple as read and bit 1 marks google; a missing element leaves its local
        // null and its bit clear.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // Sequential decoders supply both elements in order, so the mask ends as 3.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
            bitMask0 = bitMask0 or (1 shl 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
            bitMask0 = bitMask0 or (1 shl 1)
        } else {
            // Otherwise elements follow input order until DECODE_DONE. Input with only apple gives
            // a mask of 1. A repeated index overwrites its local, and any index other than 0 or 1
            // throws UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction; the DTO gets the mask, both strings and a
        // trailing null.
        input.endStructure(descriptor)
        // Passes the mask of the fields that were read
        return PaymentProductsDto(
            bitMask0,
            local0,
            local1,
            null
        )
    }
}
