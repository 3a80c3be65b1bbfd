/*
 * Converts SelectedStyleDto, a type string plus a nullable SystemStyle and a nullable
 * SuggestedStyle, to and from kotlinx.serialization formats. deserialize reads the three elements
 * either in order or by index. It delegates the nested styles to SystemStyleSerializer and
 * SuggestedStyleSerializer and records each read in a three-bit mask that is handed to the
 * constructor. serialize delegates to the DTO's write function.
 */
package genai

import com.lanrovo.core.network.genai.model.SelectedStyleDto
import com.lanrovo.core.network.genai.model.SuggestedStyle
import com.lanrovo.core.network.genai.model.SystemStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SelectedStyleDtoSerializer : GeneratedSerializer<SelectedStyleDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SelectedStyleDto", this, 3).apply {
        addElement("type", false)
        addElement("systemStyle", false)
        addElement("suggestedStyle", false)
    }

    /**
     * Order matches the descriptor. Both style slots are nullable, so either may be null in the
     * input, while type at index 0 must be a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SystemStyleSerializer.nullable,
        SuggestedStyleSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SelectedStyleDto = decoder.decodeStructure(descriptor) {
        val struct: Boolean = true
        var bitMask0: Int = 0
        var type: String
        var systemStyle: SystemStyle?
        var suggestedStyle: SuggestedStyle?
        if (decodeSequentially()) {
            type = decodeStringElement(descriptor, 0)
            // Both style elements go through decodeNullableSerializableElement, so an explicit
            // null is accepted. With all three read, the mask becomes 7 (bits 1, 2 and 4).
            systemStyle = decodeNullableSerializableElement(descriptor, 1, SystemStyleSerializer, null as SystemStyle?) as SystemStyle?
            suggestedStyle = decodeNullableSerializableElement(descriptor, 2, SuggestedStyleSerializer, null as SuggestedStyle?) as SuggestedStyle?
            bitMask0 = 7
        } else {
            var index: Int
            // If type is absent, it stays the empty string and bit 1 stays clear. For example,
            // input with only suggestedStyle yields mask 4.
            type = ""
            systemStyle = null
            suggestedStyle = null
            while (struct) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    type = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                } else if (index == 1) {
                    // Passing the earlier systemStyle as previousValue hands the first decoded
                    // value to the nested serializer when the key repeats.
                    systemStyle = decodeNullableSerializableElement(descriptor, 1, SystemStyleSerializer, systemStyle) as SystemStyle?
                    bitMask0 = bitMask0 or 2
                } else if (index == 2) {
                    suggestedStyle = decodeNullableSerializableElement(descriptor, 2, SuggestedStyleSerializer, suggestedStyle) as SuggestedStyle?
                    bitMask0 = bitMask0 or 4
                } else {
                    // Any index other than 0 to 2 or DECODE_DONE fails with UnknownFieldException.
                    throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        SelectedStyleDto(
            type = type,
            systemStyle = systemStyle,
            suggestedStyle = suggestedStyle,
            seen1 = bitMask0,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SelectedStyleDto) = encoder.encodeStructure(descriptor) {
        SelectedStyleDto.`write$Self$network_release`(value, this, descriptor)
    }
}
