/*
 * Converts GeneratorImageRequestBodyDto to and from any kotlinx.serialization format as a
 * six-element structure. The descriptor fixes the element names and indices 0–5. childSerializers
 * supplies the matching serializer for each element, and deserialize and serialize both address
 * elements by those same indices, so all three must change together. Decoding collects fields into
 * locals and records which ones arrived in a bitmask. It then rejects input with missing fields
 * and builds the DTO, while encoding writes every field in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.network.serializers2

import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GeneratorImageRequestBodyDtoSerializer : GeneratedSerializer<GeneratorImageRequestBodyDto> {

    /**
     * The serial name is the DTO's fully qualified class name, and the count 6 must equal the
     * number of addElement calls. Every element is marked non-optional, so even the nullable ones
     * must be present in the input, if only as null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto",
        this,
        6
    ).apply {
        addElement("prompt",       isOptional = false)
        addElement("aspectRatio",  isOptional = false)
        addElement("refImages",    isOptional = false)
        addElement("model",        isOptional = false)
        addElement("styleId",      isOptional = false)
        addElement("source",       isOptional = false)
    }

    /**
     * Entries follow the descriptor's index order. The first five accept null, while source at
     * index 5 is a plain String and rejects null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(String.serializer()).nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer()
    )

    /**
     * run makes the composite decoder the receiver, so every decode call below reads from the
     * opened structure until endStructure.
     */
    override fun deserialize(decoder: Decoder): GeneratorImageRequestBodyDto = decoder.beginStructure(descriptor).run {
            var parmPrompt:         String?         = null
            var parmAspectRatio:    String?         = null
            var parmRefImages:      List<String>?   = null
            var parmModel:          String?         = null
            var parmStyleId:        Long?           = null
            var parmSource:         String?         = null
            // one bit per decoded element; all six elements are required
            var seen = 0

            // Formats that guarantee elements arrive in declaration order with none missing take
            // this path. Each index is read once, and the mask is set straight to 63 (binary
            // 111111, all six bits).
            if(decodeSequentially()) {
                    parmPrompt      = decodeNullableSerializableElement    (descriptor, 0, String.serializer(), parmPrompt)
                    parmAspectRatio = decodeNullableSerializableElement    (descriptor, 1, String.serializer(), parmAspectRatio)
                    parmRefImages   = decodeNullableSerializableElement    (descriptor, 2, ListSerializer(String.serializer()), parmRefImages)
                    parmModel       = decodeNullableSerializableElement    (descriptor, 3, String.serializer(), parmModel)
                    parmStyleId     = decodeNullableSerializableElement    (descriptor, 4, Long.serializer(), parmStyleId)
                    parmSource      = decodeStringElement                  (descriptor, 5)
                    seen = 63
                }
            else {
                    // Otherwise the format reports indices in any order, and each arrival ORs in
                    // bit 1 shl index; for example, styleId at index 4 sets 0x10. A repeated index
                    // overwrites the earlier value and leaves the mask unchanged.
                    loop@ while(true) {
                            when(val index = decodeElementIndex(descriptor)) {
                                    0 -> { parmPrompt     = decodeNullableSerializableElement(descriptor, 0, String.serializer(), parmPrompt); seen = seen or 1 }
                                    1 -> { parmAspectRatio= decodeNullableSerializableElement(descriptor, 1, String.serializer(), parmAspectRatio); seen = seen or 2 }
                                    2 -> { parmRefImages  = decodeNullableSerializableElement(descriptor, 2, ListSerializer(String.serializer()), parmRefImages); seen = seen or 4 }
                                    3 -> { parmModel      = decodeNullableSerializableElement(descriptor, 3, String.serializer(), parmModel); seen = seen or 8 }
                                    4 -> { parmStyleId    = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), parmStyleId); seen = seen or 0x10 }
                                    5 -> { parmSource     = decodeStringElement               (descriptor, 5); seen = seen or 0x20 }
                                    // DECODE_DONE ends the loop, and any index outside 0..5 raises
                                    // UnknownFieldException.
                                    CompositeDecoder.DECODE_DONE -> break@loop
                                    else -> throw UnknownFieldException(index)
                                }
                        }
                }
            // Closes the structure opened above on both paths before any field is validated.
            endStructure(descriptor)

        // Each absent field leaves its bit clear. For example, input lacking only source gives
        // seen = 31, which fails here, and the missing element names are reported through the
        // descriptor.
        if ((seen and 63) != 63) throwMissingFieldException(seen, 63, descriptor)

        // Once the check passes, source is non-null because its bit is set only after
        // decodeStringElement assigns it, so the !! below cannot throw.
        GeneratorImageRequestBodyDto(
                parmPrompt       ,
                parmAspectRatio  ,
                parmRefImages    ,
                parmModel        ,
                parmStyleId      ,
                parmSource!!)
        }

    /**
     * Writes each of the six elements in index order and hands nulls to the encoder for the
     * nullable ones. This mirrors the descriptor, which marks no element optional.
     */
    override fun serialize(encoder: Encoder, value: GeneratorImageRequestBodyDto): Unit = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.prompt)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.aspectRatio)
        encodeNullableSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.refImages)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.model)
        encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.styleId)
        // source uses the plain string encoder because the DTO field is non-null.
        encodeStringElement(descriptor, 5, value.source)
        endStructure(                            descriptor)
    }
}
