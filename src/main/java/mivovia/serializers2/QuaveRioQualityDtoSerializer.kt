/*
 * Converts QuaveRioQualityDto to and from a structure with three required elements: "credit" and
 * "quality" as plain Ints, and "generationAvgDurationSeconds" as a nullable Int. Decoding reads
 * the elements sequentially or by index, sets one bit per element, and calls
 * throwMissingFieldException unless all three bits are set. Only then is the object built, so the
 * placeholder zeros never reach it. Encoding writes the two Ints as primitives and the third
 * through the nullable path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto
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
import kotlinx.serialization.internal.throwMissingFieldException

public object QuaveRioQualityDtoSerializer : GeneratedSerializer<QuaveRioQualityDto> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto",
            this, 3).apply {
        // None of the three elements is optional. The third may hold null, but its key must still
        // be present.
        addElement("credit", false)
        addElement("quality", false)
        addElement("generationAvgDurationSeconds", false)
    }

    /**
     * Positions 0 and 1 are plain Int serializers, matching decodeIntElement. Position 2 is
     * wrapped as nullable to match its nullable decode and encode.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer,
        IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): QuaveRioQualityDto {
        val dec = decoder.beginStructure(descriptor)
        // The zeros for credit and quality are placeholders; the mask check guarantees that real
        // values replace them before use.
        var local0 = 0
        var local1 = 0
        var local2: Int? = null
        var seen1 = 0
        var index = 0
        // A sequential decoder gives all three elements in index order, so each one is read and
        // flagged in turn.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeIntElement(descriptor, 0)
            seen1 = seen1 or 0x1
            local1 = dec.decodeIntElement(descriptor, 1)
            seen1 = seen1 or 0x2
            local2 = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            seen1 = seen1 or 0x4
        } else {
            loop@ while (true) {
                // Keyed input can arrive in any order. Duplicates overwrite, and an unknown index
                // throws UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = dec.decodeIntElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        local1 = dec.decodeIntElement(descriptor, 1)
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        // For example, {"credit": 2, "quality": 1, "generationAvgDurationSeconds":
                        // null} sets 0x1|0x2|0x4 = 0x7 and succeeds with a null third value.
                        // Leaving out the third key gives 0x3, which triggers the missing-field
                        // error.
                        local2 = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
                        seen1 = seen1 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // All three fields are required.
        if ((seen1 and 0x7) != 0x7) throwMissingFieldException(seen1, 0x7, descriptor)
        return QuaveRioQualityDto(
            credit = local0,
            quality = local1,
            generationAvgDurationSeconds = local2
        )
    }

    override fun serialize(encoder: Encoder, `value`: QuaveRioQualityDto) {
        val sdesc = descriptor
        val output = encoder.beginStructure(sdesc)
        // credit and quality are written as primitive Ints. The nullable third element is then
        // written even when it is null.
        output.encodeIntElement(sdesc, 0, value.credit)
        output.encodeIntElement(sdesc, 1, value.quality)
        output.encodeNullableSerializableElement(sdesc, 2, IntSerializer,
            value.generationAvgDurationSeconds)
        output.endStructure(sdesc)
    }
}
