/*
 * Converts AudioReferenceConfigDto to and from any kotlinx.serialization format as a structure of
 * five optional, nullable elements: four Int values and one Boolean. Decoding reads each element
 * into a local, records in a bit mask which elements the input held, and passes the values and the
 * mask to the DTO's mask-taking constructor. Encoding hands the field writes to write$Self. The
 * descriptor, the childSerializers array, the when branches and the mask bits all use one index
 * order, so moving or adding an element means changing all four together.
 */
package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.AudioReferenceConfigDto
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

@OptIn(InternalSerializationApi::class)
public object AudioReferenceConfigDtoSerializer : GeneratedSerializer<AudioReferenceConfigDto> {
    /**
     * Element names are the keys a format reads and writes. The true flag marks each element as
     * optional, so an input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.AudioReferenceConfigDto", this, 5).apply {
        addElement("maxCount", true)
        addElement("minLengthSeconds", true)
        addElement("maxLengthSeconds", true)
        addElement("maxTotalLengthSeconds", true)
        addElement("requiresVisualReference", true)
    }

    /**
     * Entries pair with descriptor elements by position. Each one is nullable, so an explicit null
     * is accepted as well as a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): AudioReferenceConfigDto {
        val serialDesc = descriptor
        // Bit n is set once element n has been read. For example, input holding only maxCount and
        // requiresVisualReference gives 1 or 16 = 17.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: Int? = null
        var local2: Int? = null
        var local3: Int? = null
        var local4: Boolean? = null
        // This shadows the parameter with the structure decoder. Every read below and the
        // endStructure call go through this same instance.
        val decoder = decoder.beginStructure(serialDesc)
        // A decoder that answers true supplies all five elements in index order, so they are read
        // straight through and the mask ends as 31.
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeNullableSerializableElement(serialDesc, 0, IntSerializer, local0)
            bitMask0 = bitMask0 or 1
            local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, IntSerializer, local2)
            bitMask0 = bitMask0 or 4
            local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, IntSerializer, local3)
            bitMask0 = bitMask0 or 8
            local4 = decoder.decodeNullableSerializableElement(serialDesc, 4, BooleanSerializer, local4)
            bitMask0 = bitMask0 or 16
        } else {
            var done0 = false
            // Otherwise indices arrive in input order until DECODE_DONE. A repeated key overwrites
            // the local and sets an already set bit again. Any index outside 0..4 throws
            // UnknownFieldException.
            while (!done0) {
                when (val index = decoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        local0 = decoder.decodeNullableSerializableElement(serialDesc, 0, IntSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decoder.decodeNullableSerializableElement(serialDesc, 2, IntSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decoder.decodeNullableSerializableElement(serialDesc, 3, IntSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = decoder.decodeNullableSerializableElement(serialDesc, 4, BooleanSerializer, local4)
                        bitMask0 = bitMask0 or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(serialDesc)
        return AudioReferenceConfigDto(bitMask0, local0, local1, local2, local3, local4, null)
    }

    override fun serialize(encoder: Encoder, value: AudioReferenceConfigDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        AudioReferenceConfigDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
