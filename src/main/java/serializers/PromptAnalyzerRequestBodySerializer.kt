/*
 * Converts PromptAnalyzerRequestBody, a six-element object, through kotlinx.serialization, with
 * medias handled by a lazily created list serializer held on the model class. The descriptor,
 * childSerializers and deserialize share the same element order, so a given index always means the
 * same property. Decoding either reads all elements in order or loops over the elements present,
 * recording each in a bit mask that becomes the constructor's first argument. Encoding wraps the
 * model's write$Self in beginStructure and endStructure.
 */
package serializers

import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class PromptAnalyzerRequestBodySerializer :
        GeneratedSerializer<PromptAnalyzerRequestBody> {
    /**
     * The count of 6 must match the addElement calls and the childSerializers array. Bit n of the
     * mask corresponds to the n-th element added.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody",
                            this,
                            6
                    )
                    .apply {
                        addElement("prompt", isOptional = false)
                        addElement("enhanceScript", isOptional = false)
                        // medias is index 2, the only element whose serializer is taken from the
                        // model's lazy array.
                        addElement("medias", isOptional = false)
                        addElement("couldSuggestCustomStyle", isOptional = false)
                        addElement("soundId", isOptional = false)
                        addElement("forceSoundDriven", isOptional = false)
                    }

    companion object {
        val INSTANCE = PromptAnalyzerRequestBodySerializer()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries of $childSerializers are Lazy; reading .value on entry 2 creates the medias
        // serializer on first use.
        val lazyChildSerializers = PromptAnalyzerRequestBody.`$childSerializers`
        return arrayOf(
                StringSerializer,
                BooleanSerializer,
                lazyChildSerializers[2].value,
                BooleanSerializer,
                LongSerializer.nullable,
                BooleanSerializer.nullable
        )
    }

    /**
     * Opens a structure, decodes six values by one of two paths, closes the structure and builds
     * the model from a presence mask and the values.
     */
    override fun deserialize(decoder: Decoder): PromptAnalyzerRequestBody {
        val dec = decoder.beginStructure(this.descriptor)
        val lazyChildSerializers = PromptAnalyzerRequestBody.`$childSerializers`
        // prompt is typed nullable so it can start as null on the loop path when the input omits
        // it.
        var prompt: String?
        var enhanceScript: Boolean
        var medias: List<PromptAnalyzerMedia?>?
        var couldSuggestCustomStyle: Boolean
        var soundId: Long?
        var forceSoundDriven: Boolean?
        var index: Int
        // If the decoder guarantees that elements arrive in descriptor order, each one is read
        // once by index, with null as the previous value for nullable elements.
        if (dec.decodeSequentially()) {
            prompt = dec.decodeStringElement(this.descriptor, 0)
            enhanceScript = dec.decodeBooleanElement(this.descriptor, 1)
            // The non-nullable element reader is used for the list, so medias is never null on
            // this path.
            medias =
                    dec.decodeSerializableElement(
                            this.descriptor,
                            2,
                            lazyChildSerializers[2].value as DeserializationStrategy<List<PromptAnalyzerMedia?>>
                    )
            couldSuggestCustomStyle = dec.decodeBooleanElement(this.descriptor, 3)
            soundId = dec.decodeNullableSerializableElement(this.descriptor, 4, LongSerializer, null)
            forceSoundDriven =
                    dec.decodeNullableSerializableElement(this.descriptor, 5, BooleanSerializer, null)
            // 63 is 2^6 − 1, which sets bits 0 through 5 and marks all six elements as present.
            index = 63
        } else {
            // Loop path defaults: elements absent from the input stay null, except enhanceScript
            // and couldSuggestCustomStyle, which stay false.
            prompt = null
            enhanceScript = false
            medias = null
            couldSuggestCustomStyle = false
            soundId = null
            forceSoundDriven = null
            // Each element read sets its bit. For example, input with prompt, medias and soundId
            // gives 1 + 4 + 16 = 21.
            var bitMask0 = 0
            var endOfInput: Boolean = false
            while (!endOfInput) {
                index = dec.decodeElementIndex(this.descriptor)
                // -1 (CompositeDecoder.DECODE_DONE) ends the loop; any index above 5 throws
                // UnknownFieldException before a model is built.
                when (index) {
                    -1 -> {
                        endOfInput = true
                    }
                    0 -> {
                        prompt = dec.decodeStringElement(this.descriptor, 0)
                        bitMask0 = (bitMask0 or (1 shl 0))
                    }
                    1 -> {
                        enhanceScript = dec.decodeBooleanElement(this.descriptor, 1)
                        bitMask0 = (bitMask0 or (1 shl 1))
                    }
                    2 -> {
                        // If medias appears twice, the earlier list is passed as the previous
                        // value so the decoder may build on it.
                        medias =
                                dec.decodeSerializableElement(
                                        this.descriptor,
                                        2,
                                        lazyChildSerializers[2].value as DeserializationStrategy<List<PromptAnalyzerMedia?>>,
                                        medias
                                )
                        bitMask0 = (bitMask0 or (1 shl 2))
                    }
                    3 -> {
                        couldSuggestCustomStyle = dec.decodeBooleanElement(this.descriptor, 3)
                        bitMask0 = (bitMask0 or (1 shl 3))
                    }
                    4 -> {
                        // The current soundId is passed as the previous value, so a repeated key
                        // is decoded with the first value available.
                        soundId = dec.decodeNullableSerializableElement(this.descriptor, 4, LongSerializer, soundId)
                        bitMask0 = (bitMask0 or (1 shl 4))
                    }
                    5 -> {
                        forceSoundDriven =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        5,
                                        BooleanSerializer,
                                        forceSoundDriven
                                )
                        bitMask0 = (bitMask0 or (1 shl 5))
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask replaces the -1 left in index, so the constructor gets the same kind of
            // value as on the in-order path.
            index = bitMask0
        }
        // endStructure must come after the last element read and before the model is built.
        dec.endStructure(this.descriptor)
        // The first argument is the mask of elements that were present
        return PromptAnalyzerRequestBody(
                index,
                prompt,
                enhanceScript,
                medias,
                couldSuggestCustomStyle,
                soundId,
                forceSoundDriven,
                null
        )
    }

    /**
     * Writing goes through the model's write$Self, which must run between beginStructure and
     * endStructure using the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: PromptAnalyzerRequestBody) {
        val enc = encoder.beginStructure(this.descriptor)
        PromptAnalyzerRequestBody.`write$Self`(value, enc, this.descriptor)
        enc.endStructure(this.descriptor)
    }
}
