/*
 * Converts PromptAnalyzerMedia, a two-element object holding a Long id and a string type, through
 * kotlinx.serialization. Decoding either reads both elements in order or loops over the elements
 * present, recording each in a bit mask that goes to the constructor. Encoding wraps the model's
 * write$Self in beginStructure and endStructure.
 */
package serializers

import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class PromptAnalyzerMediaSerializer : GeneratedSerializer<PromptAnalyzerMedia> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.lanrovo.core.network.genai.request.PromptAnalyzerMedia",
                            this,
                            2
                    )
                    .apply {
                        // id is index 0 and bit 0; type is index 1 and bit 1.
                        addElement("id", isOptional = false)
                        addElement("type", isOptional = false)
                    }

    companion object {
        val INSTANCE = PromptAnalyzerMediaSerializer()
    }

    /**
     * Both serializers are non-nullable, so a null id or type cannot be read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): PromptAnalyzerMedia {
        val dec = decoder.beginStructure(this.descriptor)
        var id: Long
        var type: String?
        var index: Int
        // On the in-order path, id and type are each read once by index.
        if (dec.decodeSequentially()) {
            id = dec.decodeLongElement(this.descriptor, 0)
            type = dec.decodeStringElement(this.descriptor, 1)
            // 3 is binary 11, marking both elements as present.
            index = 3
        } else {
            // Loop path: an absent id stays 0 and an absent type stays null. Input with only type
            // gives a mask of 2.
            id = 0
            type = null
            var bitMask0 = 0
            var endOfInput: Boolean = false
            while (!endOfInput) {
                index = dec.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> {
                        endOfInput = true
                    }
                    0 -> {
                        id = dec.decodeLongElement(this.descriptor, 0)
                        bitMask0 = (bitMask0 or (1 shl 0))
                    }
                    1 -> {
                        type = dec.decodeStringElement(this.descriptor, 1)
                        bitMask0 = (bitMask0 or (1 shl 1))
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask replaces the -1 that ended the loop before it goes to the constructor.
            index = bitMask0
        }
        dec.endStructure(this.descriptor)
        return PromptAnalyzerMedia(
                index,
                id,
                type,
                null
        )
    }

    /**
     * Writing goes through the model's write$Self, which must run between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: PromptAnalyzerMedia) {
        val enc = encoder.beginStructure(this.descriptor)
        PromptAnalyzerMedia.`write$Self`(value, enc, this.descriptor)
        enc.endStructure(this.descriptor)
    }
}
