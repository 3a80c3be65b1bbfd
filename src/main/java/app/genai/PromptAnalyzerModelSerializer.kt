/*
 * Reads and writes PromptAnalyzerModel as a structure of ten required elements, from
 * "selectedStyle" at index 0 to "soundUsage" at index 9. Element serializers come from three
 * sources: built-in serializers, the sibling serializers for AIModelCodeValue and
 * GenAiPricePerSecond, and the model's lazy $childSerializers array at indices 0, 6 and 9.
 * deserialize keeps one local per element, fills the locals in index order or in whatever order
 * the decoder reports, and sets one mask bit per element read. The mask and all ten values then go
 * to the model's constructor, while writing is delegated to the model's own write function.
 */
package app.genai

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenAiPricePerSecond
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
import app.ai.AIModelCodeValueSerializer

object PromptAnalyzerModelSerializer : GeneratedSerializer<PromptAnalyzerModel> {

    /**
     * Entries must stay in descriptor index order, because position n describes element n;
     * positions 0, 6 and 9 take the value of the model's lazy serializer at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PromptAnalyzerModel.`$childSerializers`[0].value,
        String.serializer(),
        Int.serializer().nullable,
        Boolean.serializer(),
        String.serializer(),
        AIModelCodeValueSerializer,
        PromptAnalyzerModel.`$childSerializers`[6].value,
        Int.serializer(),
        GenAiPricePerSecondSerializer,
        (PromptAnalyzerModel.`$childSerializers`[9].value as KSerializer<SoundUsageType>).nullable,
    )

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.model.genai.PromptAnalyzerModel",
        this,
        10
    ).apply {
        // Each call passes isOptional false, and the call order gives each name its index, so
        // reordering these lines changes which local a key is decoded into.
        addElement("selectedStyle", false)
        addElement("aspectRatio", false)
        addElement("duration", false)
        addElement("isVoiceOverDisabled", false)
        addElement("videoModel", false)
        addElement("imageModel", false)
        addElement("suggestedStyles", false)
        addElement("extraScenesCount", false)
        addElement("genAiPricePerSecond", false)
        addElement("soundUsage", false)
    }

    override fun deserialize(decoder: Decoder): PromptAnalyzerModel = decoder.decodeStructure(descriptor) {
        // Read once, so every branch below indexes the same lazy serializer array.
        val lazySerializers = PromptAnalyzerModel.`$childSerializers`
        // Bit mask of the elements that were read
        var seen = 0
        // Each local starts at a default of null, false or 0 and keeps that default if its element
        // never appears in the input.
        var selectedStyle: GenAIStyleItem? = null
        var aspectRatio: String? = null
        var duration: Int? = null
        var isVoiceOverDisabled = false
        var videoModel: String? = null
        var imageModel: AIModelCodeValue? = null
        var suggestedStyles: List<GenAIStyleItem>? = null
        var extraScenesCount = 0
        var genAiPricePerSecond: GenAiPricePerSecond? = null
        var soundUsage: SoundUsageType? = null
        // Sequential decoding reads all ten elements in index order without asking the decoder for
        // indices.
        if (decodeSequentially()) {
            selectedStyle = decodeSerializableElement(
                descriptor,
                0,
                lazySerializers[0].value as DeserializationStrategy<GenAIStyleItem>,
                null
            )
            aspectRatio = decodeStringElement(descriptor, 1)
            // duration and soundUsage use the nullable decode calls, so a null in the input stays
            // null.
            duration = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            isVoiceOverDisabled = decodeBooleanElement(descriptor, 3)
            videoModel = decodeStringElement(descriptor, 4)
            imageModel = decodeSerializableElement(descriptor, 5, AIModelCodeValueSerializer, null)
            suggestedStyles = decodeSerializableElement(
                descriptor,
                6,
                lazySerializers[6].value as DeserializationStrategy<List<GenAIStyleItem>>,
                null
            )
            extraScenesCount = decodeIntElement(descriptor, 7)
            genAiPricePerSecond = decodeSerializableElement(descriptor, 8, GenAiPricePerSecondSerializer, null)
            soundUsage = decodeNullableSerializableElement(
                descriptor,
                9,
                lazySerializers[9].value as DeserializationStrategy<SoundUsageType>,
                null
            )
            // 1023 is 0x3FF, with all ten bits set, because every element was read above.
            seen = 1023
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Index n sets bit 1 shl n; for example, input with only aspectRatio and
                    // duration ends with seen = 0x2 or 0x4 = 0x6.
                    0 -> {
                        // The current value is passed as previousValue, which comes into play when
                        // the same key appears again.
                        selectedStyle = decodeSerializableElement(
                            descriptor,
                            index,
                            lazySerializers[0].value as DeserializationStrategy<GenAIStyleItem>,
                            selectedStyle
                        )
                        seen = seen or 0x1
                    }

                    1 -> {
                        // String, Int and Boolean elements take no previous value, so a repeated
                        // key simply overwrites.
                        aspectRatio = decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }

                    2 -> {
                        duration = decodeNullableSerializableElement(descriptor, index, Int.serializer(), duration)
                        seen = seen or 0x4
                    }

                    3 -> {
                        isVoiceOverDisabled = decodeBooleanElement(descriptor, index)
                        seen = seen or 0x8
                    }

                    4 -> {
                        videoModel = decodeStringElement(descriptor, index)
                        seen = seen or 0x10
                    }

                    5 -> {
                        imageModel = decodeSerializableElement(
                            descriptor,
                            index,
                            AIModelCodeValueSerializer,
                            imageModel
                        )
                        seen = seen or 0x20
                    }

                    6 -> {
                        suggestedStyles = decodeSerializableElement(
                            descriptor,
                            index,
                            lazySerializers[6].value as DeserializationStrategy<List<GenAIStyleItem>>,
                            suggestedStyles
                        )
                        seen = seen or 0x40
                    }

                    7 -> {
                        extraScenesCount = decodeIntElement(descriptor, index)
                        seen = seen or 0x80
                    }

                    8 -> {
                        // The nested price structure is decoded by GenAiPricePerSecondSerializer,
                        // which keeps its own mask for "standard".
                        genAiPricePerSecond = decodeSerializableElement(
                            descriptor,
                            index,
                            GenAiPricePerSecondSerializer,
                            genAiPricePerSecond
                        )
                        seen = seen or 0x100
                    }

                    9 -> {
                        soundUsage = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            lazySerializers[9].value as DeserializationStrategy<SoundUsageType>,
                            soundUsage
                        )
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // After the mask, the arguments follow descriptor index order, and the trailing argument
        // is always null here.
        PromptAnalyzerModel(
            seen,
            selectedStyle,
            aspectRatio,
            duration,
            isVoiceOverDisabled,
            videoModel,
            imageModel,
            suggestedStyles,
            extraScenesCount,
            genAiPricePerSecond,
            soundUsage,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PromptAnalyzerModel) = encoder.encodeStructure(descriptor) {
        // Writing goes through the model's own write function, given this encoder and the
        // descriptor above.
        PromptAnalyzerModel.`write$Self$model_release`(value, this, descriptor)
    }
}
