/*
 * Converts PreprocessPromptRequest to and from any kotlinx.serialization format by describing its
 * seven elements and reading or writing them through a composite decoder or encoder. Element
 * indices 0 to 6 tie together the descriptor, childSerializers, the decode branches and the bits
 * of the read mask, so adding, removing or reordering an element means updating all of them.
 * Decoding either reads every element in order or follows indices the format reports, recording
 * each element read. Encoding delegates the element writes to the request type's `write$Self`.
 */
package app.mivovia.serializer

import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PreprocessPromptRequestSerializer : GeneratedSerializer<PreprocessPromptRequest> {
    /**
     * Names are registered in index order, and the count 7 must match the seven addElement calls.
     * The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest",
            this,
            7,
        ).apply {
            addElement("aspectRatio", false)
            addElement("enhanceScript", false)
            addElement("isVoiceOverDisabled", false)
            addElement("language", false)
            addElement("prompt", false)
            addElement("templateId", false)
            addElement("speakerId", false)
        }

    /**
     * Serializers are listed by index. Only templateId (Long) and speakerId (Int) accept null. The
     * three strings and two booleans do not.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PreprocessPromptRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read, one bit per element index
        var seen = 0
        // The string locals start as null and the booleans as false. Any element absent from the
        // input keeps that value when it reaches the constructor.
        var aspectRatio: String? = null
        var enhanceScript = false
        var isVoiceOverDisabled = false
        var language: String? = null
        var prompt: String? = null
        var templateId: Long? = null
        var speakerId: Int? = null

        // The sequential path reads all seven elements in descriptor order, so the mask is set to
        // every bit: 2^7 - 1 = 127.
        if (compositeDecoder.decodeSequentially()) {
            aspectRatio = compositeDecoder.decodeStringElement(descriptor, 0)
            enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
            isVoiceOverDisabled = compositeDecoder.decodeBooleanElement(descriptor, 2)
            language = compositeDecoder.decodeStringElement(descriptor, 3)
            prompt = compositeDecoder.decodeStringElement(descriptor, 4)
            templateId = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = Long.serializer(),
                previousValue = null,
            )
            speakerId = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                deserializer = Int.serializer(),
                previousValue = null,
            )
            seen = 127
        } else {
            // Indices come in whatever order the format reports until DECODE_DONE, and any index
            // above 6 throws UnknownFieldException. A repeated key replaces the earlier value. For
            // the nullable elements, the current local is passed as previousValue.
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        aspectRatio = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        isVoiceOverDisabled = compositeDecoder.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        language = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        prompt = compositeDecoder.decodeStringElement(descriptor, 4)
                        // Bits from index 4 upward are written in hex. For example, input holding
                        // only aspectRatio, prompt and speakerId yields 0x01 | 0x10 | 0x40 = 0x51
                        // = 81.
                        seen = seen or 0x10
                    }
                    5 -> {
                        templateId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = Long.serializer(),
                            previousValue = templateId,
                        )
                        seen = seen or 0x20
                    }
                    6 -> {
                        speakerId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = Int.serializer(),
                            previousValue = speakerId,
                        )
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure must be closed before returning, matching the beginStructure call above.
        compositeDecoder.endStructure(descriptor)
        // The mask leads the argument list, the seven values follow in descriptor order, and a
        // trailing null comes last.
        return PreprocessPromptRequest(
            seen,
            aspectRatio,
            enhanceScript,
            isVoiceOverDisabled,
            language,
            prompt,
            templateId,
            speakerId,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PreprocessPromptRequest) {
        val descriptor = descriptor
        // Element output goes through `write$Self` between beginStructure and endStructure, so the
        // encoder sees one complete structure per value.
        val compositeEncoder = encoder.beginStructure(descriptor)
        PreprocessPromptRequest.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
