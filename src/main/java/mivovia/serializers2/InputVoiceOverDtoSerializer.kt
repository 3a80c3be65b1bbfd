/*
 * Reads and writes InputVoiceOverDto as a structure with one optional element, "isSupported", a
 * nullable Boolean at index 0. deserialize records with bit 0x1 whether the element appeared, then
 * either passes the decoded value or calls the no-argument constructor. serialize writes the
 * element on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.InputVoiceOverDto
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object InputVoiceOverDtoSerializer : GeneratedSerializer<InputVoiceOverDto> {
    /**
     * The element is optional, so input without "isSupported" decodes without error. Its name and
     * index 0 must match the reads and writes below.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.InputVoiceOverDto",
            this, 1).apply {
        addElement("isSupported", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable)

    override fun deserialize(decoder: Decoder): InputVoiceOverDto {
        val dec = decoder.beginStructure(descriptor)
        var local0: Boolean? = null
        var seen1 = 0
        var index = 0
        // A sequential decoder delivers the single element with no index lookup, so the presence
        // bit is set at once.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
            seen1 = 0x1
        } else {
            loop@ while (true) {
                // Any index other than 0 or DECODE_DONE ends decoding with UnknownFieldException.
                // A repeated key replaces the earlier value.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    // An explicit null still sets bit 0x1. So {"isSupported": null} passes null to
                    // the constructor, while {} keeps the class default.
                    0 -> {
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
                            local0)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This closes the structure opened by beginStructure. Both decoding paths reach it before
        // the object is built.
        dec.endStructure(descriptor)
        // An absent field keeps the class default.
        return if ((seen1 and 0x1) != 0) InputVoiceOverDto(
            isSupported = local0
        ) else InputVoiceOverDto()
    }

    override fun serialize(encoder: Encoder, `value`: InputVoiceOverDto) {
        val sdesc = descriptor
        val output = encoder.beginStructure(sdesc)
        // The element is written even when it is null.
        output.encodeNullableSerializableElement(sdesc, 0, BooleanSerializer, value.isSupported)
        output.endStructure(sdesc)
    }
}
