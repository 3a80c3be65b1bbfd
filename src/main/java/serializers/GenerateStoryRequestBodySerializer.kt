/*
 * Converts GenerateStoryRequestBody to and from kotlinx.serialization's encoder and decoder API
 * through a descriptor of 17 ordered elements. The descriptor, childSerializers and deserialize
 * all use the same position for each property, so index 4 is style and index 12 is medias in all
 * three. Decoding takes one of two paths: a fixed in-order read when the decoder allows it, or a
 * loop that takes elements in whatever order the input gives and records each one in a bit mask.
 * Either path passes the mask and the values to the model's constructor. Encoding hands the work
 * to the model's own write$Self, between beginStructure and endStructure.
 */
package serializers

import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody
import com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody
import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer so the descriptor can ask it for childSerializers; the class
 * keeps no mutable state, so the one INSTANCE can be shared.
 */
class GenerateStoryRequestBodySerializer : GeneratedSerializer<GenerateStoryRequestBody> {
    /**
     * The element count of 17 must equal the number of addElement calls and the size of the
     * childSerializers array. Passing this lets the descriptor take each element's descriptor from
     * childSerializers, so both lists must stay in the same order.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.lanrovo.core.network.genai.request.GenerateStoryRequestBody",
                            this,
                            17
                    )
                    .apply {
                        // Adding order fixes each element's index and its bit in the presence
                        // mask: prompt is index 0 and bit 0, and fastTrack is index 16 and bit 16.
                        // Every element is marked non-optional, including the nullable ones.
                        addElement("prompt", isOptional = false)
                        addElement("enhanceScript", isOptional = false)
                        addElement("speakerId", isOptional = false)
                        addElement("aspectRatio", isOptional = false)
                        addElement("style", isOptional = false)
                        addElement("language", isOptional = false)
                        addElement("duration", isOptional = false)
                        addElement("soundUsage", isOptional = false)
                        addElement("soundId", isOptional = false)
                        addElement("soundStart", isOptional = false)
                        addElement("soundEnd", isOptional = false)
                        addElement("isVoiceOverDisabled", isOptional = false)
                        // medias is index 12, the only element here whose serializer comes from
                        // the model's lazy array instead of a fixed serializer.
                        addElement("medias", isOptional = false)
                        addElement("model", isOptional = false)
                        addElement("storyType", isOptional = false)
                        addElement("quality", isOptional = false)
                        addElement("fastTrack", isOptional = false)
                    }

    companion object {
        /**
         * Shared instance that other serializers can reference instead of creating their own.
         */
        val INSTANCE = GenerateStoryRequestBodySerializer()
    }

    /**
     * Returns one serializer per element, in descriptor order. Nullable properties get the
     * .nullable wrapper so a null value is accepted. prompt, enhanceScript, isVoiceOverDisabled
     * and storyType use plain serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries of $childSerializers are Lazy and are read through .value, so the medias list
        // serializer is created on first use; only entry 12 is used here.
        val lazyChildSerializers = GenerateStoryRequestBody.`$childSerializers`
        return arrayOf(
                StringSerializer,
                BooleanSerializer,
                IntSerializer.nullable,
                StringSerializer.nullable,
                GenerateStoryStyleRequestBodySerializer.INSTANCE.nullable,
                StringSerializer.nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                LongSerializer.nullable,
                DoubleSerializer.nullable,
                DoubleSerializer.nullable,
                BooleanSerializer,
                lazyChildSerializers[12].value,
                StringSerializer.nullable,
                StringSerializer,
                IntSerializer.nullable,
                BooleanSerializer.nullable
        )
    }

    /**
     * Opens a structure, fills 17 local variables by one of two paths, closes the structure and
     * then builds the model. The first constructor argument is a presence mask.
     */
    override fun deserialize(decoder: Decoder): GenerateStoryRequestBody {
        val dec = decoder.beginStructure(descriptor)
        // The same lazy array is needed here because medias can only be decoded with entry 12.
        val lazyChildSerializers = GenerateStoryRequestBody.`$childSerializers`
        // prompt is typed nullable so it can start as null on the loop path when the input omits
        // it, even though it is read with the non-null string reader.
        var prompt: String?
        var enhanceScript: Boolean
        var speakerId: Int?
        var aspectRatio: String?
        var style: GenerateStoryStyleRequestBody?
        var language: String?
        var duration: Int?
        var soundUsage: String?
        var soundId: Long?
        var soundStart: Double?
        var soundEnd: Double?
        var isVoiceOverDisabled: Boolean
        // medias stays null on the loop path if index 12 never arrives.
        var medias: List<PromptAnalyzerMedia?>?
        var model: String?
        var storyType: String?
        var quality: Int?
        var fastTrack: Boolean?
        var index: Int
        // If the decoder promises to deliver every element in descriptor order, each element is
        // read exactly once by its index, without asking for the next one. Nullable readers get
        // null as the previous value because nothing was read before.
        if (dec.decodeSequentially()) {
            prompt = dec.decodeStringElement(this.descriptor, 0)
            enhanceScript = dec.decodeBooleanElement(this.descriptor, 1)
            speakerId = dec.decodeNullableSerializableElement(this.descriptor, 2, IntSerializer, null)
            aspectRatio = dec.decodeNullableSerializableElement(this.descriptor, 3, StringSerializer, null)
            style =
                    dec.decodeNullableSerializableElement(
                            this.descriptor,
                            4,
                            GenerateStoryStyleRequestBodySerializer.INSTANCE,
                            null
                    )
            language = dec.decodeNullableSerializableElement(this.descriptor, 5, StringSerializer, null)
            duration = dec.decodeNullableSerializableElement(this.descriptor, 6, IntSerializer, null)
            soundUsage = dec.decodeNullableSerializableElement(this.descriptor, 7, StringSerializer, null)
            soundId = dec.decodeNullableSerializableElement(this.descriptor, 8, LongSerializer, null)
            soundStart = dec.decodeNullableSerializableElement(this.descriptor, 9, DoubleSerializer, null)
            soundEnd = dec.decodeNullableSerializableElement(this.descriptor, 10, DoubleSerializer, null)
            isVoiceOverDisabled = dec.decodeBooleanElement(this.descriptor, 11)
            // The lazy serializer is cast to a list deserializer. decodeSerializableElement is the
            // non-nullable reader, so medias is never null on this path.
            medias =
                    dec.decodeSerializableElement(
                            this.descriptor,
                            12,
                            lazyChildSerializers[12].value as DeserializationStrategy<List<PromptAnalyzerMedia?>>
                    )
            model = dec.decodeNullableSerializableElement(this.descriptor, 13, StringSerializer, null)
            // storyType is read as a plain string, matching its non-nullable serializer in
            // childSerializers.
            storyType = dec.decodeStringElement(this.descriptor, 14)
            quality = dec.decodeNullableSerializableElement(this.descriptor, 15, IntSerializer, null)
            fastTrack = dec.decodeNullableSerializableElement(this.descriptor, 16, BooleanSerializer, null)
            // 131071 is 2^17 − 1, which sets bits 0 through 16 and marks all 17 elements as
            // present. index is reused to carry the mask to the constructor.
            index = 131071
        } else {
            // Defaults for the loop path: any element absent from the input stays null, except
            // enhanceScript and isVoiceOverDisabled, which stay false.
            prompt = null
            enhanceScript = false
            speakerId = null
            aspectRatio = null
            style = null
            language = null
            duration = null
            soundUsage = null
            soundId = null
            soundStart = null
            soundEnd = null
            isVoiceOverDisabled = false
            medias = null
            model = null
            storyType = null
            quality = null
            fastTrack = null
            // Bit n is set when element n is read. For example, input holding only prompt,
            // enhanceScript and storyType gives 1 + 2 + 16384 = 16387.
            var bitMask0 = 0
            var endOfInput: Boolean = false
            while (!endOfInput) {
                // decodeElementIndex returns the descriptor index of the next element in the
                // input, or -1 (CompositeDecoder.DECODE_DONE) when the object ends.
                index = dec.decodeElementIndex(this.descriptor)
                // Any index outside 0..16 reaches the else branch and throws
                // UnknownFieldException, so no model is built.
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
                        // The current value is passed as the previous value, so if the same key
                        // appears twice the decoder sees what was read first. The mask bit is set
                        // the same way on each occurrence.
                        speakerId =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        2,
                                        IntSerializer,
                                        speakerId
                                )
                        bitMask0 = (bitMask0 or (1 shl 2))
                    }
                    3 -> {
                        aspectRatio =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        3,
                                        StringSerializer,
                                        aspectRatio
                                )
                        bitMask0 = (bitMask0 or (1 shl 3))
                    }
                    4 -> {
                        style =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        4,
                                        GenerateStoryStyleRequestBodySerializer.INSTANCE,
                                        style
                                )
                        bitMask0 = (bitMask0 or (1 shl 4))
                    }
                    5 -> {
                        language =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        5,
                                        StringSerializer,
                                        language
                                )
                        bitMask0 = (bitMask0 or (1 shl 5))
                    }
                    6 -> {
                        duration =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        6,
                                        IntSerializer,
                                        duration
                                )
                        bitMask0 = (bitMask0 or (1 shl 6))
                    }
                    7 -> {
                        soundUsage =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        7,
                                        StringSerializer,
                                        soundUsage
                                )
                        bitMask0 = (bitMask0 or (1 shl 7))
                    }
                    8 -> {
                        soundId =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        8,
                                        LongSerializer,
                                        soundId
                                )
                        bitMask0 = (bitMask0 or (1 shl 8))
                    }
                    9 -> {
                        soundStart =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        9,
                                        DoubleSerializer,
                                        soundStart
                                )
                        bitMask0 = (bitMask0 or (1 shl 9))
                    }
                    10 -> {
                        soundEnd =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        10,
                                        DoubleSerializer,
                                        soundEnd
                                )
                        bitMask0 = (bitMask0 or (1 shl 10))
                    }
                    11 -> {
                        isVoiceOverDisabled = dec.decodeBooleanElement(this.descriptor, 11)
                        bitMask0 = (bitMask0 or (1 shl 11))
                    }
                    12 -> {
                        // On a repeated medias key the earlier list is passed in, so the decoder
                        // may build on it instead of starting empty.
                        medias =
                                dec.decodeSerializableElement(
                                        this.descriptor,
                                        12,
                                        lazyChildSerializers[12].value as DeserializationStrategy<List<PromptAnalyzerMedia?>>,
                                        medias
                                )
                        bitMask0 = (bitMask0 or (1 shl 12))
                    }
                    13 -> {
                        model =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        13,
                                        StringSerializer,
                                        model
                                )
                        bitMask0 = (bitMask0 or (1 shl 13))
                    }
                    14 -> {
                        storyType = dec.decodeStringElement(this.descriptor, 14)
                        bitMask0 = (bitMask0 or (1 shl 14))
                    }
                    15 -> {
                        quality = dec.decodeNullableSerializableElement(this.descriptor, 15, IntSerializer, quality)
                        bitMask0 = (bitMask0 or (1 shl 15))
                    }
                    16 -> {
                        fastTrack =
                                dec.decodeNullableSerializableElement(
                                        this.descriptor,
                                        16,
                                        BooleanSerializer,
                                        fastTrack
                                )
                        bitMask0 = (bitMask0 or (1 shl 16))
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // index last held -1 from the loop's end; it is overwritten with the mask so both
            // paths hand the constructor the same kind of value.
            index = bitMask0
        }
        // endStructure must follow the last element read and come before the constructor call, so
        // the decoder finishes the object before the model exists.
        dec.endStructure(this.descriptor)
        // The first argument is the mask of elements that were present
        return GenerateStoryRequestBody(
                index,
                prompt,
                enhanceScript,
                speakerId,
                aspectRatio,
                style,
                language,
                duration,
                soundUsage,
                soundId,
                soundStart,
                soundEnd,
                isVoiceOverDisabled,
                medias,
                model,
                storyType,
                quality,
                fastTrack,
                null
        )
    }

    /**
     * Opens a structure with the same descriptor, lets the model's write$Self write its elements,
     * then closes it. write$Self must run between those two calls.
     */
    override fun serialize(encoder: Encoder, value: GenerateStoryRequestBody) {
        val enc = encoder.beginStructure(this.descriptor)
        GenerateStoryRequestBody.`write$Self`(value, enc, this.descriptor)
        enc.endStructure(this.descriptor)
    }
}
