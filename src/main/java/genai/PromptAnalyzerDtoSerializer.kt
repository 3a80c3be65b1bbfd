/*
 * Converts PromptAnalyzerDto, a thirteen-element record that nests a selected style, a list of
 * ImageMediaAnalyticsDto, per-second prices and price coefficients, to and from
 * kotlinx.serialization formats. Nested objects go through SelectedStyleDtoSerializer,
 * GenAiPricePerSecondDtoSerializer and GenAiPriceCoefficientsDtoSerializer. The list at index 6
 * and the map at index 12 take their serializers from the DTO's `$childSerializers` array.
 * deserialize fills local variables either sequentially or through an index loop, sets one mask
 * bit per element read, and passes the values and the mask to the constructor. Indices 0 to 12
 * must stay aligned across the descriptor, childSerializers and both decode paths.
 */
package genai

import com.lanrovo.core.network.genai.model.GenAiPriceCoefficientsDto
import com.lanrovo.core.network.genai.model.GenAiPricePerSecondDto
import com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto
import com.lanrovo.core.network.genai.model.PromptAnalyzerDto
import com.lanrovo.core.network.genai.model.SelectedStyleDto
import kotlinx.serialization.DeserializationStrategy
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

object PromptAnalyzerDtoSerializer : GeneratedSerializer<PromptAnalyzerDto> {
    /**
     * The decode branches rely on this index order. Only voiceType (3), priceCoefficients (11) and
     * priceCoefficientsByModel (12) are flagged optional; the other ten are flagged required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.PromptAnalyzerDto", this, 13).apply {
        addElement("selectedStyle", false)
        addElement("aspectRatio", false)
        addElement("duration", false)
        addElement("voiceType", true)
        addElement("videoModel", false)
        addElement("imageModel", false)
        addElement("imageMediasAnalytics", false)
        addElement("extraScenesCount", false)
        addElement("genAiPricePerSecond", false)
        addElement("soundUsage", false)
        addElement("videoType", false)
        addElement("priceCoefficients", true)
        addElement("priceCoefficientsByModel", true)
    }

    /**
     * Entries line up with the descriptor indices. Slots 6 and 12 are read through .value from the
     * DTO's shared `$childSerializers` array. Slot 12 is cast to KSerializer<Any> so the nullable
     * wrapper can be applied. Slots 2, 3, 9, 10, 11 and 12 accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = PromptAnalyzerDto.`$childSerializers`

        return arrayOf(
            SelectedStyleDtoSerializer,
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            tmp0[6].value,
            Int.serializer(),
            GenAiPricePerSecondDtoSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            GenAiPriceCoefficientsDtoSerializer.nullable,
            (tmp0[12].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): PromptAnalyzerDto = decoder.decodeStructure(descriptor) {
        val struct: Boolean = true
        var bitMask0: Int = 0
        // This is the same array childSerializers reads, so list and map elements are decoded with
        // the same serializers the descriptor side reports.
        val tmp0 = PromptAnalyzerDto.`$childSerializers`

        // Most locals are nullable so the index loop can start them at null before any input is
        // read; extraScenesCount is the one non-null local.
        var selectedStyle: SelectedStyleDto?
        var aspectRatio: String?
        var duration: Int?
        var voiceType: String?
        var videoModel: String?
        var imageModel: String?
        var imageMediasAnalytics: List<ImageMediaAnalyticsDto>?
        var extraScenesCount: Int
        var genAiPricePerSecond: GenAiPricePerSecondDto?
        var soundUsage: String?
        var videoType: String?
        var priceCoefficients: GenAiPriceCoefficientsDto?
        var priceCoefficientsByModel: Map<String, GenAiPriceCoefficientsDto>?
        if (decodeSequentially()) {
            // Nothing has been read yet in the sequential path, so null is passed as previousValue
            // for each serializable element. Once all thirteen are read, the mask becomes 8191,
            // which is 2^13 - 1 with every bit set.
            selectedStyle = decodeSerializableElement(descriptor, 0, SelectedStyleDtoSerializer, null as SelectedStyleDto?) as SelectedStyleDto?
            aspectRatio = decodeStringElement(descriptor, 1)
            // Index 2 uses decodeNullableSerializableElement, so an explicit null for duration is
            // accepted, unlike the plain decodeStringElement used for aspectRatio at index 1.
            duration = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null as Int?) as Int?
            voiceType = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null as String?) as String?
            videoModel = decodeStringElement(descriptor, 4)
            imageModel = decodeStringElement(descriptor, 5)
            // The unchecked cast fixes the element type of the list serializer taken from
            // `$childSerializers`; it must stay List<ImageMediaAnalyticsDto> to match index 6.
            imageMediasAnalytics = decodeSerializableElement(descriptor, 6, tmp0[6].value as DeserializationStrategy<List<ImageMediaAnalyticsDto>>, null as List<ImageMediaAnalyticsDto>?) as List<ImageMediaAnalyticsDto>?
            extraScenesCount = decodeIntElement(descriptor, 7)
            genAiPricePerSecond = decodeSerializableElement(descriptor, 8, GenAiPricePerSecondDtoSerializer, null as GenAiPricePerSecondDto?) as GenAiPricePerSecondDto?
            soundUsage = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null as String?) as String?
            videoType = decodeNullableSerializableElement(descriptor, 10, String.serializer(), null as String?) as String?
            priceCoefficients = decodeNullableSerializableElement(descriptor, 11, GenAiPriceCoefficientsDtoSerializer, null as GenAiPriceCoefficientsDto?) as GenAiPriceCoefficientsDto?
            priceCoefficientsByModel = decodeNullableSerializableElement(descriptor, 12, tmp0[12].value as DeserializationStrategy<Map<String, GenAiPriceCoefficientsDto>>, null as Map<String, GenAiPriceCoefficientsDto>?) as Map<String, GenAiPriceCoefficientsDto>?
            bitMask0 = 8191
        } else {
            var index: Int
            // Every element starts unset. Anything the input omits reaches the constructor as
            // null, or as 0 for extraScenesCount, with its mask bit clear.
            selectedStyle = null
            aspectRatio = null
            duration = null
            voiceType = null
            videoModel = null
            imageModel = null
            imageMediasAnalytics = null
            extraScenesCount = 0
            genAiPricePerSecond = null
            soundUsage = null
            videoType = null
            priceCoefficients = null
            priceCoefficientsByModel = null
            // struct never changes, so the loop runs until decodeElementIndex reports DECODE_DONE
            // or an element decode throws.
            while (struct) {
                // Elements may arrive in any order, and the mask records them by index. For
                // example, reading only aspectRatio (bit 2) and extraScenesCount (bit 128) leaves
                // bitMask0 = 130.
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    // The current value is passed as previousValue, so if the same key appears
                    // twice, the serializer receives what was decoded first.
                    selectedStyle = decodeSerializableElement(descriptor, 0, SelectedStyleDtoSerializer, selectedStyle) as SelectedStyleDto?
                    bitMask0 = bitMask0 or 1
                } else if (index == 1) {
                    aspectRatio = decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                } else if (index == 2) {
                    duration = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), duration) as Int?
                    bitMask0 = bitMask0 or 4
                } else if (index == 3) {
                    voiceType = decodeNullableSerializableElement(descriptor, 3, String.serializer(), voiceType) as String?
                    bitMask0 = bitMask0 or 8
                } else if (index == 4) {
                    videoModel = decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                } else if (index == 5) {
                    imageModel = decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                } else if (index == 6) {
                    // For the list at index 6, the earlier list goes in as previousValue, so a
                    // repeated key hands the list serializer the elements already read.
                    imageMediasAnalytics = decodeSerializableElement(descriptor, 6, tmp0[6].value as DeserializationStrategy<List<ImageMediaAnalyticsDto>>, imageMediasAnalytics) as List<ImageMediaAnalyticsDto>?
                    bitMask0 = bitMask0 or 64
                } else if (index == 7) {
                    extraScenesCount = decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                } else if (index == 8) {
                    genAiPricePerSecond = decodeSerializableElement(descriptor, 8, GenAiPricePerSecondDtoSerializer, genAiPricePerSecond) as GenAiPricePerSecondDto?
                    bitMask0 = bitMask0 or 256
                } else if (index == 9) {
                    soundUsage = decodeNullableSerializableElement(descriptor, 9, String.serializer(), soundUsage) as String?
                    bitMask0 = bitMask0 or 512
                } else if (index == 10) {
                    videoType = decodeNullableSerializableElement(descriptor, 10, String.serializer(), videoType) as String?
                    bitMask0 = bitMask0 or 1024
                } else if (index == 11) {
                    priceCoefficients = decodeNullableSerializableElement(descriptor, 11, GenAiPriceCoefficientsDtoSerializer, priceCoefficients) as GenAiPriceCoefficientsDto?
                    bitMask0 = bitMask0 or 2048
                } else if (index == 12) {
                    priceCoefficientsByModel = decodeNullableSerializableElement(descriptor, 12, tmp0[12].value as DeserializationStrategy<Map<String, GenAiPriceCoefficientsDto>>, priceCoefficientsByModel) as Map<String, GenAiPriceCoefficientsDto>?
                    bitMask0 = bitMask0 or 4096
                } else {
                    // An index outside 0 to 12 that is not DECODE_DONE aborts decoding with
                    // UnknownFieldException.
                    throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        // All thirteen values go to the constructor with the mask as seen1;
        // serializationConstructorMarker is always passed as null here.
        PromptAnalyzerDto(
            selectedStyle = selectedStyle,
            aspectRatio = aspectRatio,
            duration = duration,
            voiceType = voiceType,
            videoModel = videoModel,
            imageModel = imageModel,
            imageMediasAnalytics = imageMediasAnalytics,
            extraScenesCount = extraScenesCount,
            genAiPricePerSecond = genAiPricePerSecond,
            soundUsage = soundUsage,
            videoType = videoType,
            priceCoefficients = priceCoefficients,
            priceCoefficientsByModel = priceCoefficientsByModel,
            seen1 = bitMask0,
            serializationConstructorMarker = null
        )
    }

    /**
     * encodeStructure opens the structure, lets the DTO's write$Self$network_release emit the
     * value with this descriptor, and closes the structure afterwards.
     */
    override fun serialize(encoder: Encoder, value: PromptAnalyzerDto) = encoder.encodeStructure(descriptor) {
        PromptAnalyzerDto.`write$Self$network_release`(value, this, descriptor)
    }
}
