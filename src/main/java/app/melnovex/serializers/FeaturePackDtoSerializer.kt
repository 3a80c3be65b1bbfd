/*
 * Converts FeaturePackDto to and from any kotlinx.serialization format by describing nine elements
 * in a fixed index order and reading or writing them by those indices. The descriptor, built once,
 * names each element. childSerializers lists one serializer per index in the same order, takes the
 * options list from the DTO's own cached serializer array, and uses PaymentProductsDtoSerializer
 * for paymentProducts. Writing hands the open structure to the DTO's static write function.
 * Reading collects each value in a local plus a bit in a mask, then calls the DTO constructor with
 * the mask first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.FeaturePackDto
import com.lanrovo.core.network.melnovex.model.response.FeaturePackOptionDto
import com.lanrovo.core.network.melnovex.model.response.PaymentProductsDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FeaturePackDtoSerializer : GeneratedSerializer<FeaturePackDto> {
    /**
     * This is the DTO's array of lazily created serializers; only index 5, the options list, is
     * taken from it, through .value.
     */
    private val childSerializers = FeaturePackDto.`$childSerializers`
    private val delegateDescriptor = run {
        // The 9 passed here must equal the number of addElement calls below, and the indices 0 to
        // 8 they receive are the same ones used by childSerializers and deserialize.
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.FeaturePackDto", this, 9).apply {
            // Every element is added with the optional flag false, so isElementOptional reports
            // false for all nine.
            addElement("currency", false)
            addElement("description", false)
            addElement("id", false)
            addElement("isPopular", false)
            addElement("name", false)
            addElement("options", false)
            addElement("paymentProducts", false)
            addElement("price", false)
            addElement("priceUsd", false)
        }
    }
    override val descriptor: SerialDescriptor get() = delegateDescriptor

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val cache = childSerializers
        // Entry i here must serve element i of the descriptor; only paymentProducts at index 6 is
        // not wrapped in nullable.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            (cache[5].value as KSerializer<List<FeaturePackOptionDto>>).nullable,
            PaymentProductsDtoSerializer,
            IntSerializer.nullable,
            IntSerializer.nullable
        )
    }

    /**
     * Opens the structure, lets the DTO's write function emit the element values, then closes it
     * so the format can finish the object.
     */
    override fun serialize(encoder: Encoder, value: FeaturePackDto) {
        val output = encoder.beginStructure(descriptor)
        FeaturePackDto.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeaturePackDto {
        // Each localN holds element N, and bit N of bitMask0 is set once that element has been
        // read; an element the input never supplies stays null with its bit clear.
        val input = decoder.beginStructure(descriptor)
        val cache = childSerializers
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: Boolean? = null
        var local4: String? = null
        var local5: List<FeaturePackOptionDto>? = null
        var local6: PaymentProductsDto? = null
        var local7: Int? = null
        var local8: Int? = null
        // A decoder returning true here supplies every element in index order, so all nine are
        // read straight through and the mask ends as 511, binary 1 1111 1111.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
            bitMask0 = bitMask0 or (1 shl 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
            bitMask0 = bitMask0 or (1 shl 1)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
            bitMask0 = bitMask0 or (1 shl 2)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3)
            bitMask0 = bitMask0 or (1 shl 3)
            local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
            bitMask0 = bitMask0 or (1 shl 4)
            local5 = input.decodeNullableSerializableElement(descriptor, 5, cache[5].value as DeserializationStrategy<List<FeaturePackOptionDto>>, local5)
            bitMask0 = bitMask0 or (1 shl 5)
            // paymentProducts is read with the non-nullable decodeSerializableElement and
            // PaymentProductsDtoSerializer itself, matching index 6 in childSerializers.
            local6 = input.decodeSerializableElement(descriptor, 6, PaymentProductsDtoSerializer, local6)
            bitMask0 = bitMask0 or (1 shl 6)
            local7 = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
            bitMask0 = bitMask0 or (1 shl 7)
            local8 = input.decodeNullableSerializableElement(descriptor, 8, IntSerializer, local8)
            bitMask0 = bitMask0 or (1 shl 8)
        } else {
            // Otherwise elements arrive in input order until DECODE_DONE. For input holding only
            // currency and id, bits 0 and 2 are set and the mask is 5. If an index repeats, the
            // later value replaces the local and the same bit is set again.
            loop@ while (true) {
                // Any index outside 0 to 8 throws UnknownFieldException, so no DTO is built.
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
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
                        bitMask0 = bitMask0 or (1 shl 2)
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }
                    5 -> {
                        local5 = input.decodeNullableSerializableElement(descriptor, 5, cache[5].value as DeserializationStrategy<List<FeaturePackOptionDto>>, local5)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }
                    6 -> {
                        local6 = input.decodeSerializableElement(descriptor, 6, PaymentProductsDtoSerializer, local6)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }
                    7 -> {
                        local7 = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }
                    8 -> {
                        local8 = input.decodeNullableSerializableElement(descriptor, 8, IntSerializer, local8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the DTO is built; the constructor receives the mask, the
        // nine values in index order and a trailing null.
        input.endStructure(descriptor)
        // Passes the mask of the fields that were read
        return FeaturePackDto(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            null
        )
    }
}
