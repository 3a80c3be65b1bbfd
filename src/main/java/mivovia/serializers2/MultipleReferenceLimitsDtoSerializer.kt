/*
 * Reads and writes MultipleReferenceLimitsDto as a structure with one optional element,
 * "totalWhenMixed", a nullable Int at index 0. deserialize accepts both sequential and keyed
 * decoders and notes with bit 0x1 whether the element was read. Only then does it pass the value
 * to the constructor; otherwise it uses the class default. serialize always emits the element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.MultipleReferenceLimitsDto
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

public object MultipleReferenceLimitsDtoSerializer : GeneratedSerializer<MultipleReferenceLimitsDto> {
    /**
     * The element is marked optional, so input lacking "totalWhenMixed" decodes into the default
     * rather than failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.MultipleReferenceLimitsDto",
        this, 1).apply {
        addElement("totalWhenMixed", true)
    }

    /**
     * This holds one nullable Int serializer, at the same index 0 used by deserialize and
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): MultipleReferenceLimitsDto {
        val dec = decoder.beginStructure(descriptor)
        var local0: Int? = null
        var seen1 = 0
        var index = 0
        // A sequential decoder supplies the element without an index lookup, so it is read and
        // flagged as present in one step.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, null)
            seen1 = 0x1
        } else {
            loop@ while (true) {
                // Keyed input returns indices until DECODE_DONE. An unexpected index throws
                // UnknownFieldException, and a duplicate key keeps the last value read.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        // For example, {"totalWhenMixed": 4} sets the bit and yields
                        // totalWhenMixed = 4. An explicit null also sets the bit and passes null.
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer,
                            local0)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // An absent field keeps the class default.
        return if ((seen1 and 0x1) != 0) MultipleReferenceLimitsDto(
            totalWhenMixed = local0
        ) else MultipleReferenceLimitsDto()
    }

    override fun serialize(encoder: Encoder, `value`: MultipleReferenceLimitsDto) {
        val sdesc = descriptor
        val output = encoder.beginStructure(sdesc)
        // The element is written even when it is null.
        output.encodeNullableSerializableElement(sdesc, 0, IntSerializer, value.totalWhenMixed)
        output.endStructure(sdesc)
    }
}
