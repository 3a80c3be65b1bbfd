/*
 * Converts PromptAnalyzerModel to and from any kotlinx.serialization format as a structure of 13
 * indexed elements. The descriptor fixes each element's name and index, childSerializers supplies
 * one serializer per index in that same order, and deserialize uses those indexes to route decoded
 * values into local variables. Reading takes either a fixed in-order pass or an index-driven loop,
 * and records which elements were seen in an integer bit mask that goes to the model's constructor
 * with the values. Writing opens a structure, hands the element writes to the model's own
 * write$Self and then closes it.
 */
package app.genai2

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenAiPriceCoefficients
import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import ai.generation.AIModelCodeValueSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The unchecked casts are on entries of the model's shared serializer array, whose element types
 * are not known statically.
 */
@Suppress("UNCHECKED_CAST")
public object PromptAnalyzerModelSerializer : GeneratedSerializer<PromptAnalyzerModel> {
    /**
     * The element index in this descriptor is the contract every method here shares, so adding,
     * removing or reordering an addElement call needs the same change in childSerializers, both
     * branches of deserialize and the bit positions.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.model.genai.PromptAnalyzerModel", this, 13
    ).apply {
        // The second argument marks whether the element is optional, so elements 0 to 10 are
        // declared required.
        addElement("selectedStyle", false)
        addElement("aspectRatio", false)
        addElement("duration", false)
        addElement("voiceType", false)
        addElement("videoModel", false)
        addElement("imageModel", false)
        addElement("suggestedStyles", false)
        addElement("extraScenesCount", false)
        addElement("genAiPricePerSecond", false)
        addElement("soundUsage", false)
        addElement("videoType", false)
        // Only the two price-coefficient elements are declared optional, so a format may omit
        // them.
        addElement("priceCoefficients", true)
        addElement("priceCoefficientsByModel", true)
    }

    /**
     * Position in the returned array must equal the element index. Elements 2, 9, 10, 11 and 12
     * are wrapped as nullable, which matches the nullable decode calls for those same indexes in
     * deserialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = PromptAnalyzerModel.`$childSerializers`
        // The cast to KSerializer<Any> on indexes 9 and 12 is needed because the nullable
        // extension only accepts a serializer whose type is non-null, and the lazy entries are
        // star-projected.
        return arrayOf(lazySerializers[0].value,
            StringSerializer, IntSerializer.nullable, lazySerializers[3].value, StringSerializer,
            AIModelCodeValueSerializer,
            lazySerializers[6].value, IntSerializer,
            GenAiPricePerSecondSerializer,
            (lazySerializers[9].value as KSerializer<Any>).nullable, StringSerializer.nullable,
            GenAiPriceCoefficientsSerializer.nullable,
            (lazySerializers[12].value as KSerializer<Any>).nullable)
    }

    /**
     * Missing elements keep their initial null, or 0 for extraScenesCount, and their bits stay
     * clear. For example, input with only elements 0, 1, 4 and 7 gives a mask of 1 + 2 + 16 + 128
     * = 147.
     */
    public override fun deserialize(decoder: Decoder): PromptAnalyzerModel {
        val descriptor = descriptor
        // Every element read must happen between beginStructure and the matching endStructure on
        // this same descriptor.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = PromptAnalyzerModel.`$childSerializers`
        // Bit n is set when element n has been decoded.
        var bitMask = 0
        var selectedStyle: GenAIStyleItem? = null
        var aspectRatio: String? = null
        var duration: Int? = null
        var voiceType: GenAiVoiceOverType? = null
        var videoModel: String? = null
        var imageModel: AIModelCodeValue? = null
        var suggestedStyles: List<GenAIStyleItem>? = null
        var extraScenesCount = 0
        var genAiPricePerSecond: GenAiPricePerSecond? = null
        var soundUsage: SoundUsageType? = null
        var videoType: String? = null
        var priceCoefficients: GenAiPriceCoefficients? = null
        var priceCoefficientsByModel: Map<String, GenAiPriceCoefficients>? = null
        // decodeSequentially returns true only for formats that guarantee every element arrives
        // once and in index order, so this branch reads indexes 0 to 12 directly without asking
        // the decoder for them.
        if (compositeDecoder.decodeSequentially()) {
            // The previous value is null here because each element is read exactly once on this
            // path.
            selectedStyle = compositeDecoder.decodeSerializableElement(descriptor, 0,
                lazySerializers[0].value as DeserializationStrategy<GenAIStyleItem>, null)
            aspectRatio = compositeDecoder.decodeStringElement(descriptor, 1)
            duration = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                IntSerializer, null)
            voiceType = compositeDecoder.decodeSerializableElement(descriptor, 3,
                lazySerializers[3].value as DeserializationStrategy<GenAiVoiceOverType>, null)
            videoModel = compositeDecoder.decodeStringElement(descriptor, 4)
            imageModel = compositeDecoder.decodeSerializableElement(descriptor, 5,
                AIModelCodeValueSerializer, null)
            suggestedStyles = compositeDecoder.decodeSerializableElement(descriptor, 6,
                lazySerializers[6].value as DeserializationStrategy<List<GenAIStyleItem>>, null)
            extraScenesCount = compositeDecoder.decodeIntElement(descriptor, 7)
            genAiPricePerSecond = compositeDecoder.decodeSerializableElement(descriptor, 8,
                GenAiPricePerSecondSerializer, null)
            // Indexes 2, 9, 10, 11 and 12 use the nullable decode call, so the format may carry an
            // explicit null for them.
            soundUsage = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                lazySerializers[9].value as DeserializationStrategy<SoundUsageType?>, null)
            videoType = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                StringSerializer, null)
            priceCoefficients = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                GenAiPriceCoefficientsSerializer, null)
            priceCoefficientsByModel = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                lazySerializers[12].value as DeserializationStrategy<Map<String, GenAiPriceCoefficients>?>,
                null)
            // All 13 elements were read
            bitMask = 8191
        } else {
            // In this branch elements may come in any order, may be absent and may repeat, so the
            // decoder names each index in turn.
            while (true) {
                // -1 is the library's DECODE_DONE signal. Any other value outside 0 to 12 falls to
                // the final branch and throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // The value decoded so far is passed back as the previous value, so a
                        // repeated element can build on it instead of starting fresh.
                        selectedStyle = compositeDecoder.decodeSerializableElement(descriptor, 0,
                            lazySerializers[0].value as DeserializationStrategy<GenAIStyleItem>,
                            selectedStyle)
                        // OR-ing in the bit keeps it set even if the same element appears twice,
                        // so a duplicate element does not change the mask.
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        aspectRatio = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    2 -> {
                        duration = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                            IntSerializer, duration)
                        bitMask = bitMask or (1 shl 2)
                    }
                    3 -> {
                        voiceType = compositeDecoder.decodeSerializableElement(descriptor, 3,
                            lazySerializers[3].value as DeserializationStrategy<GenAiVoiceOverType>,
                            voiceType)
                        bitMask = bitMask or (1 shl 3)
                    }
                    4 -> {
                        videoModel = compositeDecoder.decodeStringElement(descriptor, 4)
                        bitMask = bitMask or (1 shl 4)
                    }
                    5 -> {
                        imageModel = compositeDecoder.decodeSerializableElement(descriptor, 5,
                            AIModelCodeValueSerializer,
                            imageModel)
                        bitMask = bitMask or (1 shl 5)
                    }
                    6 -> {
                        suggestedStyles = compositeDecoder.decodeSerializableElement(descriptor, 6,
                            lazySerializers[6].value as DeserializationStrategy<List<GenAIStyleItem>>,
                            suggestedStyles)
                        bitMask = bitMask or (1 shl 6)
                    }
                    7 -> {
                        extraScenesCount = compositeDecoder.decodeIntElement(descriptor, 7)
                        bitMask = bitMask or (1 shl 7)
                    }
                    8 -> {
                        genAiPricePerSecond = compositeDecoder.decodeSerializableElement(descriptor, 8,
                            GenAiPricePerSecondSerializer,
                            genAiPricePerSecond)
                        bitMask = bitMask or (1 shl 8)
                    }
                    9 -> {
                        soundUsage = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                            lazySerializers[9].value as DeserializationStrategy<SoundUsageType?>,
                            soundUsage)
                        bitMask = bitMask or (1 shl 9)
                    }
                    10 -> {
                        videoType = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                            StringSerializer, videoType)
                        bitMask = bitMask or (1 shl 10)
                    }
                    11 -> {
                        priceCoefficients = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                            GenAiPriceCoefficientsSerializer,
                            priceCoefficients)
                        bitMask = bitMask or (1 shl 11)
                    }
                    12 -> {
                        priceCoefficientsByModel = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                            lazySerializers[12].value as DeserializationStrategy<Map<String, GenAiPriceCoefficients>?>,
                            priceCoefficientsByModel)
                        bitMask = bitMask or (1 shl 12)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This must run after the last element is read, so the decoder can finish the structure
        // before the model is built.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first so the constructor receives which elements were present alongside
        // their values. The trailing argument is passed as null.
        return PromptAnalyzerModel(bitMask, selectedStyle, aspectRatio, duration, voiceType, videoModel,
            imageModel, suggestedStyles, extraScenesCount, genAiPricePerSecond, soundUsage, videoType,
            priceCoefficients, priceCoefficientsByModel, null)
    }

    /**
     * The encoder side has no mask or loop, because write$Self on the model decides which elements
     * to emit and in what order.
     */
    public override fun serialize(encoder: Encoder, `value`: PromptAnalyzerModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // write$Self receives the same descriptor, so the indexes it writes must match the ones
        // declared above.
        PromptAnalyzerModel.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
