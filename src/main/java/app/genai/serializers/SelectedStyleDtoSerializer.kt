/*
 * Converts SelectedStyleDto to and from a three-element structure: a required type string plus a
 * SystemStyle and a SuggestedStyle that may each be null. Each nested value is delegated to
 * SystemStyleSerializer or SuggestedStyleSerializer. deserialize records the present elements in a
 * three-bit mask and passes it to the DTO constructor along with the values. serialize wraps the
 * DTO's write$Self in beginStructure and endStructure.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.SelectedStyleDto
import com.lanrovo.core.network.genai.model.SuggestedStyle
import com.lanrovo.core.network.genai.model.SystemStyle
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SelectedStyleDtoSerializer : GeneratedSerializer<SelectedStyleDto> {
    /**
     * Index 0 is type, 1 is systemStyle and 2 is suggestedStyle. None of them is marked optional,
     * so their presence is tracked by bits 1, 2 and 4 of seen.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SelectedStyleDto", this, 3).apply {
            addElement("type", false)
            addElement("systemStyle", false)
            addElement("suggestedStyle", false)
        }

    /**
     * Both style serializers are wrapped with nullable, so null is a valid encoded value for
     * elements 1 and 2. The string at index 0 is not wrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SystemStyleSerializer.nullable,
        SuggestedStyleSerializer.nullable,
    )

    /**
     * Returns a SelectedStyleDto built from the decoded values and the presence mask. An element
     * index other than 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SelectedStyleDto {
        val dec = decoder.beginStructure(descriptor)
        // One bit per decoded element; the constructor reports the missing ones
        var seen = 0
        var type: String
        var systemStyle: SystemStyle?
        var suggestedStyle: SuggestedStyle?
        if (dec.decodeSequentially()) {
            // Sequential mode reads the three elements in index order without asking the decoder
            // for indices.
            type = dec.decodeStringElement(descriptor, 0)
            systemStyle = dec.decodeNullableSerializableElement(descriptor, 1, SystemStyleSerializer, null)
            suggestedStyle =
                dec.decodeNullableSerializableElement(descriptor, 2, SuggestedStyleSerializer, null)
            // 7 is binary 111, one bit for each of the three elements.
            seen = 7
        } else {
            // These are placeholders until the matching element arrives. If an element is absent,
            // its value stays here and its bit stays clear.
            type = ""
            systemStyle = null
            suggestedStyle = null
            var index = 0
            loop@ while (true) {
                // The loop runs until the decoder returns DECODE_DONE. A repeated key overwrites
                // the earlier value and sets the same bit again.
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE                     -> break@loop
                    0                               -> {
                        type = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1                               -> {
                        // The current systemStyle is passed as the previous value, so a repeated
                        // key is decoded with what was read before.
                        systemStyle = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            SystemStyleSerializer,
                            systemStyle
                        )
                        seen = seen or 2
                    }

                    2                               -> {
                        suggestedStyle = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            SuggestedStyleSerializer,
                            suggestedStyle
                        )
                        seen = seen or 4
                    }

                    else                            -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after all elements have been consumed.
        dec.endStructure(descriptor)
        // The constructor takes the mask first, then type, systemStyle and suggestedStyle, then a
        // trailing null.
        return SelectedStyleDto(seen, type, systemStyle, suggestedStyle, null)
    }

    /**
     * beginStructure and endStructure bracket the element writes that write$Self performs.
     */
    override fun serialize(encoder: Encoder, value: SelectedStyleDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        SelectedStyleDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
