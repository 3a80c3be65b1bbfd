/*
 * Converts GenerateStoryStyleRequestBody, a three-element object with a type string and two nested
 * style objects, through kotlinx.serialization. The nested parts are handed to
 * SystemStyleRequestBodySerializer and SuggestedStyleRequestBodySerializer. Decoding either reads
 * all three elements in order or loops over the elements present, recording each in a bit mask
 * that goes to the model's constructor. Encoding wraps the model's write$Self in beginStructure
 * and endStructure.
 */
package serializers

import com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody
import com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody
import com.lanrovo.core.network.genai.request.SystemStyleRequestBody
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * GenerateStoryRequestBodySerializer reaches this class through INSTANCE when decoding its style
 * element.
 */
class GenerateStoryStyleRequestBodySerializer : GeneratedSerializer<GenerateStoryStyleRequestBody> {
    /**
     * The count of 3 must match the addElement calls and the childSerializers array, which share
     * the same order.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody",
                            this,
                            3
                    )
                    .apply {
                        addElement("type", isOptional = false)
                        // Unlike type, both nested styles are marked optional in the descriptor.
                        addElement("systemStyle", isOptional = true)
                        addElement("suggestedStyle", isOptional = true)
                    }

    companion object {
        val INSTANCE = GenerateStoryStyleRequestBodySerializer()
    }

    /**
     * All three elements use nullable serializers, so each may be null in the input.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                    StringSerializer.nullable,
                    SystemStyleRequestBodySerializer.INSTANCE.nullable,
                    SuggestedStyleRequestBodySerializer.INSTANCE.nullable
            )

    override fun deserialize(decoder: Decoder): GenerateStoryStyleRequestBody {
        val dec = decoder.beginStructure(this.descriptor)
        // index is assigned only inside the loop. The mask is kept in bitMask0 and passed
        // directly, unlike the sibling serializers in this document, which reuse index for it.
        var index: Int
        var type: String?
        var systemStyle: SystemStyleRequestBody?
        var suggestedStyle: SuggestedStyleRequestBody?
        var bitMask0: Int
        // On the in-order path each element is read once with null as the previous value.
        if (dec.decodeSequentially()) {
            type = dec.decodeNullableSerializableElement(this.descriptor, 0, StringSerializer, null)
            systemStyle =
                    dec.decodeNullableSerializableElement(
                            this.descriptor,
                            1,
                            SystemStyleRequestBodySerializer.INSTANCE,
                            null
                    )
            suggestedStyle =
                    dec.decodeNullableSerializableElement(
                            this.descriptor,
                            2,
                            SuggestedStyleRequestBodySerializer.INSTANCE,
                            null
                    )
            // 7 is binary 111, which sets bits 0 through 2 and marks all three elements as
            // present.
            bitMask0 = 7
        } else {
            type = null
            systemStyle = null
            suggestedStyle = null
            // Loop path: elements missing from the input stay null and their bits stay clear. For
            // example, input with only type and suggestedStyle gives 1 + 4 = 5.
            bitMask0 = 0
            var endOfInput: Boolean = false
            while (!endOfInput) {
                index = dec.decodeElementIndex(this.descriptor)
                // -1 ends the loop; an index above 2 throws UnknownFieldException.
                when (index) {
                    -1 -> {
                        endOfInput = true
                    }
                    0 -> {
                        type = dec.decodeNullableSerializableElement(
                                this.descriptor,
                                0,
                                StringSerializer,
                                type
                        )
                        bitMask0 = (bitMask0 or (1 shl 0))
                    }
                    1 -> {
                        systemStyle =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        1,
                                        SystemStyleRequestBodySerializer.INSTANCE,
                                        systemStyle
                                )
                        bitMask0 = (bitMask0 or (1 shl 1))
                    }
                    2 -> {
                        suggestedStyle =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        2,
                                        SuggestedStyleRequestBodySerializer.INSTANCE,
                                        suggestedStyle
                                )
                        bitMask0 = (bitMask0 or (1 shl 2))
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(this.descriptor)
        // bitMask0 goes first, followed by the values in descriptor order.
        return GenerateStoryStyleRequestBody(
                bitMask0,
                type,
                systemStyle,
                suggestedStyle,
                null
        )
    }

    /**
     * Writing goes through the model's write$Self, which must run between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: GenerateStoryStyleRequestBody) {
        val enc = encoder.beginStructure(this.descriptor)
        GenerateStoryStyleRequestBody.`write$Self`(value, enc, this.descriptor)
        enc.endStructure(this.descriptor)
    }
}
