// Uses the serialization library's published internal serializers and exception.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.ScheduleConfigDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes ScheduleConfigDto as two elements: a required Boolean isSupported at index 0
 * and an optional, nullable Double multiplier at index 1.
 */
@InternalSerializationApi
public object ScheduleConfigDtoSerializer : GeneratedSerializer<ScheduleConfigDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.ScheduleConfigDto",
            this, 2).apply {
            addElement("isSupported", false)
            addElement("multiplier", true)
        }

    /**
     * The Double is wrapped with nullable to match index 1 being read through
     * decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, DoubleSerializer.nullable)

    override fun deserialize(decoder: Decoder): ScheduleConfigDto {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        val isSupported: Boolean
        val multiplier: Double?
        // Bit mask of the elements that were present in the input
        var flags = 0

        // In the sequential path both elements are read in order, so the mask is 3 (binary 11).
        if (structure.decodeSequentially()) {
            isSupported = structure.decodeBooleanElement(descriptor, 0)
            multiplier = structure.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, null)
            flags = 3
        } else {
            // These are the defaults for elements missing from the input: isSupported becomes
            // false and multiplier becomes null, with bits 1 and 2 left clear. For example, an
            // input holding only multiplier gives mask 2.
            var flag = false
            var number: Double? = null
            loop@ while (true) {
                val index = structure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        flag = structure.decodeBooleanElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        // When index 1 repeats, the value decoded so far is passed as the previous
                        // value.
                        number = structure.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, number)
                        flags = flags or 2
                    }
                    // Any other index, including negative codes other than DECODE_DONE, raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            isSupported = flag
            multiplier = number
        }
        structure.endStructure(descriptor)
        // endStructure has already run at this point. The constructor receives the mask first and
        // null as its final argument.
        return ScheduleConfigDto(flags, isSupported, multiplier, null)
    }

    /**
     * Serialization is delegated to the DTO's `write$Self$network_release` between opening and
     * closing a structure with the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: ScheduleConfigDto) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        ScheduleConfigDto.`write$Self$network_release`(value, structure, descriptor)
        structure.endStructure(descriptor)
    }
}
