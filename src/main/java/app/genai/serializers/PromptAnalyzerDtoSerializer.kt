/*
 * Converts PromptAnalyzerDto to and from a ten-element structure. Some elements are primitives or
 * strings, and others are nested objects handled by SelectedStyleDtoSerializer,
 * GenAiPricePerSecondDtoSerializer and a list serializer taken from the DTO's own
 * `$childSerializers` array. deserialize either reads all elements in order or loops over element
 * indices. Either way it collects the values and a presence bitmask and passes both to the DTO
 * constructor. serialize wraps the DTO's write$Self in beginStructure and endStructure. Index
 * positions are shared by the descriptor, childSerializers, the deserialize branches and the
 * bitmask.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.GenAiPricePerSecondDto
import com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto
import com.lanrovo.core.network.genai.model.PromptAnalyzerDto
import com.lanrovo.core.network.genai.model.SelectedStyleDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PromptAnalyzerDtoSerializer : GeneratedSerializer<PromptAnalyzerDto> {
    /**
     * Indices 0 to 9 follow the addElement order, and none of the elements is marked optional.
     * Index 6, imageMediasAnalytics, is the only element whose serializer comes from the DTO's
     * `$childSerializers` array rather than being named here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.PromptAnalyzerDto", this, 10).apply {
            addElement("selectedStyle", false)
            addElement("aspectRatio", false)
            addElement("duration", false)
            addElement("isVoiceOverDisabled", false)
            addElement("videoModel", false)
            addElement("imageModel", false)
            addElement("imageMediasAnalytics", false)
            addElement("extraScenesCount", false)
            addElement("genAiPricePerSecond", false)
            addElement("soundUsage", false)
        }

    /**
     * Only index 2 (duration) and index 9 (soundUsage) are wrapped with nullable. Index 6 is read
     * through .value on the DTO's `$childSerializers` entry, the same entry deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SelectedStyleDtoSerializer,
        String.serializer(),
        Int.serializer().nullable,
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        PromptAnalyzerDto.`$childSerializers`[6].value,
        Int.serializer(),
        GenAiPricePerSecondDtoSerializer,
        String.serializer().nullable,
    )

    /**
     * Returns the DTO built from the decoded values and a mask with one bit per element present.
     * An unexpected element index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PromptAnalyzerDto {
        val dec = decoder.beginStructure(descriptor)
        // One bit per decoded element; the constructor reports the missing ones
        var seen = 0
        // These variables are declared nullable so the loop path can start them at null. The
        // decoders for elements 0, 1, 4, 5, 6 and 8 are not the nullable variants.
        var selectedStyle: SelectedStyleDto?
        var aspectRatio: String?
        var duration: Int?
        var isVoiceOverDisabled: Boolean
        var videoModel: String?
        var imageModel: String?
        var imageMediasAnalytics: List<ImageMediaAnalyticsDto>?
        var extraScenesCount: Int
        var genAiPricePerSecond: GenAiPricePerSecondDto?
        var soundUsage: String?
        val serializers = PromptAnalyzerDto.`$childSerializers`
        // Sequential mode guarantees every element in index order, so each one is read once with
        // no previous value to merge.
        if (dec.decodeSequentially()) {
            selectedStyle = dec.decodeSerializableElement(descriptor, 0, SelectedStyleDtoSerializer, null)
            aspectRatio = dec.decodeStringElement(descriptor, 1)
            // Elements 2 and 9 use decodeNullableSerializableElement, so an explicit null in the
            // input is accepted for them.
            duration = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            isVoiceOverDisabled = dec.decodeBooleanElement(descriptor, 3)
            videoModel = dec.decodeStringElement(descriptor, 4)
            imageModel = dec.decodeStringElement(descriptor, 5)
            // The cast only narrows the static type of the array entry so it can be passed as a
            // list deserializer.
            imageMediasAnalytics = dec.decodeSerializableElement(descriptor, 6, serializers[6].value as DeserializationStrategy<List<ImageMediaAnalyticsDto>>, null)
            extraScenesCount = dec.decodeIntElement(descriptor, 7)
            genAiPricePerSecond = dec.decodeSerializableElement(descriptor, 8, GenAiPricePerSecondDtoSerializer, null)
            soundUsage = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            // 1023 is 2^10 - 1, with all ten element bits set.
            seen = 1023
        } else {
            // These are placeholders for elements that may never appear. An element that is absent
            // keeps its placeholder, for example extraScenesCount 0, and leaves its bit clear.
            selectedStyle = null
            aspectRatio = null
            duration = null
            isVoiceOverDisabled = false
            videoModel = null
            imageModel = null
            imageMediasAnalytics = null
            extraScenesCount = 0
            genAiPricePerSecond = null
            soundUsage = null
            var index = 0
            loop@ while (true) {
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE                     -> break@loop
                    0                               -> {
                        // The current value is passed as the previous one, so a repeated
                        // selectedStyle key reaches the serializer with what was decoded before.
                        // On the first occurrence it is still null.
                        selectedStyle =
                            dec.decodeSerializableElement(descriptor, 0, SelectedStyleDtoSerializer, selectedStyle)
                        seen = seen or 1
                    }

                    1                               -> {
                        aspectRatio = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2                               -> {
                        duration =
                            dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), duration)
                        seen = seen or 4
                    }

                    3                               -> {
                        isVoiceOverDisabled = dec.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }

                    4                               -> {
                        videoModel = dec.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }

                    5                               -> {
                        imageModel = dec.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }

                    6                               -> {
                        // As with selectedStyle, a second imageMediasAnalytics key is decoded with
                        // the first list supplied as the previous value.
                        imageMediasAnalytics = dec.decodeSerializableElement(
                            descriptor,
                            6,
                            serializers[6].value as DeserializationStrategy<List<ImageMediaAnalyticsDto>>,
                            imageMediasAnalytics
                        )
                        seen = seen or 0x40
                    }

                    7                               -> {
                        extraScenesCount = dec.decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }

                    8                               -> {
                        genAiPricePerSecond = dec.decodeSerializableElement(
                            descriptor,
                            8,
                            GenAiPricePerSecondDtoSerializer,
                            genAiPricePerSecond
                        )
                        // Bit 0x100 is 1 shl 8, which matches descriptor index 8.
                        seen = seen or 0x100
                    }

                    9                               -> {
                        soundUsage =
                            dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), soundUsage)
                        // Bit 0x200 is 1 shl 9, the highest element bit, so a fully decoded input
                        // also ends at 1023.
                        seen = seen or 0x200
                    }

                    else                            -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs only after DECODE_DONE or the sequential reads, closing the structure opened at the
        // start of deserialize.
        dec.endStructure(descriptor)
        // The arguments are seen followed by the ten values in descriptor order, with a trailing
        // null as the last constructor parameter.
        return PromptAnalyzerDto(
            seen,
            selectedStyle,
            aspectRatio,
            duration,
            isVoiceOverDisabled,
            videoModel,
            imageModel,
            imageMediasAnalytics,
            extraScenesCount,
            genAiPricePerSecond,
            soundUsage,
            null,
        )
    }

    /**
     * The element writes inside write$Self must sit between beginStructure and endStructure on the
     * same descriptor.
     */
    override fun serialize(encoder: Encoder, value: PromptAnalyzerDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        PromptAnalyzerDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
