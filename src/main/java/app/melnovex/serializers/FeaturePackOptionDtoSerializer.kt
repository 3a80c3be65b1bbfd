/*
 * Converts FeaturePackOptionDto to and from kotlinx.serialization formats through eight indexed
 * elements. The descriptor fixes each element's name and index and flags three of them as
 * optional. childSerializers gives one serializer per index in that same order. Writing is
 * delegated to the DTO's static write function between beginStructure and endStructure. Reading
 * fills eight locals plus a bit mask, and the mask is passed first to the DTO constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.melnovex.serializers

import com.lanrovo.core.network.melnovex.model.response.FeaturePackOptionDto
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

object FeaturePackOptionDtoSerializer : GeneratedSerializer<FeaturePackOptionDto> {
    private val delegateDescriptor = run {
        // The count 8 must match the addElement calls; the indices 0 to 7 they receive are shared
        // with childSerializers and deserialize.
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.melnovex.model.response.FeaturePackOptionDto", this, 8).apply {
            addElement("credits", false)
            addElement("description", false)
            // durationInMinutes, imageCount and videoCount, at indices 2, 4 and 7, are the only
            // elements added with the optional flag true.
            addElement("durationInMinutes", true)
            addElement("id", false)
            addElement("imageCount", true)
            addElement("name", false)
            addElement("type", false)
            addElement("videoCount", true)
        }
    }
    override val descriptor: SerialDescriptor get() = delegateDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only type at index 6 uses a plain StringSerializer; every other entry is nullable,
        // matching how deserialize reads them.
        return arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            IntSerializer.nullable
        )
    }

    /**
     * Opens the structure, hands it to the DTO's write function for the element values, then
     * closes it.
     */
    override fun serialize(encoder: Encoder, value: FeaturePackOptionDto) {
        val output = encoder.beginStructure(descriptor)
        FeaturePackOptionDto.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FeaturePackOptionDto {
        val input = decoder.beginStructure(descriptor)
        // Bit N of bitMask0 marks element N as read; an element the input never supplies keeps its
        // null local and a clear bit.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: Int? = null
        var local4: Int? = null
        var local5: String? = null
        // This local is nullable only so that it can start unset; once read, its value comes from
        // decodeStringElement.
        var local6: String? = null
        var local7: Int? = null
        // Sequential decoders supply all eight elements in index order, so every bit is set and
        // the mask ends as 255.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
            bitMask0 = bitMask0 or (1 shl 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
            bitMask0 = bitMask0 or (1 shl 1)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
            bitMask0 = bitMask0 or (1 shl 2)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
            bitMask0 = bitMask0 or (1 shl 3)
            local4 = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
            bitMask0 = bitMask0 or (1 shl 4)
            local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
            bitMask0 = bitMask0 or (1 shl 5)
            // type is read as a plain string rather than through the nullable path used for the
            // other elements.
            local6 = input.decodeStringElement(descriptor, 6)
            bitMask0 = bitMask0 or (1 shl 6)
            local7 = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
            bitMask0 = bitMask0 or (1 shl 7)
        } else {
            // Otherwise elements arrive in input order until DECODE_DONE. For input with only id
            // and type, bits 3 and 6 give a mask of 72. A repeated index overwrites its local and
            // sets the same bit again.
            loop@ while (true) {
                // An index outside 0 to 7 throws UnknownFieldException, and no DTO is built.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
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
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }
                    5 -> {
                        local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }
                    6 -> {
                        local6 = input.decodeStringElement(descriptor, 6)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }
                    7 -> {
                        local7 = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed first; the constructor then gets the mask, the eight values in
        // index order and a trailing null.
        input.endStructure(descriptor)
        // Passes the mask of the fields that were read
        return FeaturePackOptionDto(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            null
        )
    }
}
