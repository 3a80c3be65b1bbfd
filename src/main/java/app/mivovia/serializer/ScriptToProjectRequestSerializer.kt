/*
 * Converts ScriptToProjectRequest to and from any kotlinx.serialization format by describing its
 * ten elements and reading or writing them through a composite decoder or encoder. The
 * descriptor's element order is shared by childSerializers, the indices in deserialize and the
 * bits of the read mask, so any change to one must be mirrored in the others. Decoding takes
 * either a fixed sequential pass or an index-driven loop, and both end by handing the mask and
 * values to the constructor. Encoding passes the element writes to the request type's
 * `write$Self`.
 */
package app.mivovia.serializer

import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest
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
object ScriptToProjectRequestSerializer : GeneratedSerializer<ScriptToProjectRequest> {
    /**
     * The ten names are added in index order 0 to 9, and the count passed in must equal the number
     * of addElement calls. The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest",
            this,
            10,
        ).apply {
            addElement("templateId", false)
            addElement("mode", false)
            addElement("speakerId", false)
            addElement("enhanceScript", false)
            addElement("aspectRatio", false)
            addElement("prompt", false)
            addElement("style", false)
            addElement("language", false)
            addElement("source", false)
            addElement("isLego", false)
        }

    /**
     * Entries follow the descriptor indices. templateId, mode, speakerId and style are nullable.
     * The strings at indices 4, 5, 7 and 8 and the booleans at 3 and 9 are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
        )

    override fun deserialize(decoder: Decoder): ScriptToProjectRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read, one bit per element index
        var seen = 0
        // Every local starts as null or false. An element missing from the input keeps that
        // starting value, and its bit stays clear.
        var templateId: Long? = null
        var mode: String? = null
        var speakerId: Int? = null
        var enhanceScript = false
        var aspectRatio: String? = null
        var prompt: String? = null
        var style: String? = null
        var language: String? = null
        var source: String? = null
        var isLego = false

        // The sequential path decodes all ten elements strictly in descriptor order and marks them
        // all read: 2^10 - 1 = 1023, which is 0x3FF.
        if (compositeDecoder.decodeSequentially()) {
            // A nullable read starts from previousValue null because nothing has been read for
            // this element yet.
            templateId = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = Long.serializer(),
                previousValue = null,
            )
            mode = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = String.serializer(),
                previousValue = null,
            )
            speakerId = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = Int.serializer(),
                previousValue = null,
            )
            enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 3)
            aspectRatio = compositeDecoder.decodeStringElement(descriptor, 4)
            prompt = compositeDecoder.decodeStringElement(descriptor, 5)
            style = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                deserializer = String.serializer(),
                previousValue = null,
            )
            language = compositeDecoder.decodeStringElement(descriptor, 7)
            source = compositeDecoder.decodeStringElement(descriptor, 8)
            isLego = compositeDecoder.decodeBooleanElement(descriptor, 9)
            seen = 1023
        } else {
            // Without sequential decoding, the format supplies indices in any order until
            // DECODE_DONE. An index above 9 raises UnknownFieldException.
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passing the current local as previousValue means that, if the key
                        // repeats, the decoder receives the value read earlier.
                        templateId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = Long.serializer(),
                            previousValue = templateId,
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        mode = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = String.serializer(),
                            previousValue = mode,
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        speakerId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = Int.serializer(),
                            previousValue = speakerId,
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        // The non-nullable elements are read directly, and a repeated key simply
                        // overwrites the local. ORing the same bit twice leaves the mask as it
                        // was.
                        enhanceScript = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        aspectRatio = compositeDecoder.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        prompt = compositeDecoder.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        style = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = String.serializer(),
                            previousValue = style,
                        )
                        seen = seen or 0x40
                    }
                    7 -> {
                        language = compositeDecoder.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        source = compositeDecoder.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        isLego = compositeDecoder.decodeBooleanElement(descriptor, 9)
                        // For example, input holding only prompt and isLego gives 0x20 | 0x200 =
                        // 0x220 = 544, leaving the other eight bits clear.
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The decoder is closed before the object is built, matching the beginStructure call.
        compositeDecoder.endStructure(descriptor)
        // The constructor takes the mask first, then the ten values in descriptor order, and a
        // trailing null last.
        return ScriptToProjectRequest(
            seen,
            templateId,
            mode,
            speakerId,
            enhanceScript,
            aspectRatio,
            prompt,
            style,
            language,
            source,
            isLego,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ScriptToProjectRequest) {
        val descriptor = descriptor
        // The structure is opened, filled by `write$Self` and closed in that order, so the encoder
        // sees one complete structure per value.
        val compositeEncoder = encoder.beginStructure(descriptor)
        ScriptToProjectRequest.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
