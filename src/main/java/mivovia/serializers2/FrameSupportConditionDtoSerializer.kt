/*
 * Converts FrameSupportConditionDto to and from any kotlinx.serialization format as a structure
 * with two optional elements: "field", a nullable String at index 0, and "value", a nullable Int
 * at index 1. The descriptor, childSerializers, deserialize and serialize all rely on that same
 * index order. While decoding, each element read sets one bit in a mask, and the mask decides
 * which constructor call is made, so a key that is absent is never passed to the constructor as an
 * explicit null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.FrameSupportConditionDto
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
import kotlinx.serialization.internal.StringSerializer

public object FrameSupportConditionDtoSerializer :
    GeneratedSerializer<FrameSupportConditionDto> {
    /**
     * Both elements are marked optional, so a missing key is not an error. The count of 2 given to
     * the descriptor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.FrameSupportConditionDto",
        this, 2).apply {
        addElement("field", true)
        addElement("value", true)
    }

    /**
     * Array positions follow element indices: a nullable String for "field", then a nullable Int
     * for "value".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
        IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): FrameSupportConditionDto {
        val dec = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: Int? = null
        var seen1 = 0
        var index = 0
        // A sequential decoder gives both elements in index order with no key lookup, so both are
        // read directly and the mask is set to 0x3, as if both were present.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            local1 = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            seen1 = 0x3
        } else {
            loop@ while (true) {
                // Keyed input can give indices in any order. A repeated key overwrites the earlier
                // value, which is passed in as the previous value.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        local1 = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Fields that were not present keep the class defaults.
        return when (seen1) {
            // The mask has bit 0x1 for "field" and bit 0x2 for "value". For example, {"value": 5}
            // gives 0x2, which selects the value-only call, while {} gives 0 and falls to the
            // no-argument constructor.
            0x3 -> FrameSupportConditionDto(
                field = local0,
                value = local1
            )
            0x1 -> FrameSupportConditionDto(field = local0)
            0x2 -> FrameSupportConditionDto(value = local1)
            else -> FrameSupportConditionDto()
        }
    }

    override fun serialize(encoder: Encoder, `value`: FrameSupportConditionDto) {
        val sdesc = descriptor
        val output = encoder.beginStructure(sdesc)
        // Both elements are written on every call, even when they are null.
        output.encodeNullableSerializableElement(sdesc, 0, StringSerializer, value.field)
        output.encodeNullableSerializableElement(sdesc, 1, IntSerializer, value.value)
        output.endStructure(sdesc)
    }
}
