/*
 * Converts SolneVikHashResponse to and from kotlinx.serialization formats as a structure of two
 * required elements: the String genMivoViaHash and the Long solneVikId. Decoding collects the
 * values in locals and tracks in bitMask0 which of them were read. It constructs the response only
 * when both are present. Encoding writes both values in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai

import com.lanrovo.core.network.genai.model.SolneVikHashResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SolneVikHashResponseSerializer : GeneratedSerializer<SolneVikHashResponse> {
    /**
     * Index 0 is genMivoViaHash (bit 0x1) and index 1 is solneVikId (bit 0x2).
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.network.genai.model.SolneVikHashResponse") {
        element("genMivoViaHash", String.serializer().descriptor)
        element("solneVikId", Long.serializer().descriptor)
    }

    /**
     * Lists the String and Long serializers in descriptor order, matching indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), Long.serializer())
    }

    override fun deserialize(decoder: Decoder): SolneVikHashResponse {
        val composite = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        // Starts as null because a String has no neutral default. It is non-null by the time the
        // object is built.
        var genMivoViaHash: String? = null
        var solneVikId: Long = 0L
        // In-order formats read both elements directly, without any index lookup, and mark them
        // read together.
        if (composite.decodeSequentially()) {
            genMivoViaHash = composite.decodeStringElement(descriptor, 0)
            solneVikId = composite.decodeLongElement(descriptor, 1)
            bitMask0 = 0x00000003
        } else {
            var index: Int = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                // Indices beyond 1 throw UnknownFieldException, and a repeated key overwrites the
                // earlier value.
                when (index) {
                    0 -> {
                        genMivoViaHash = composite.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        solneVikId = composite.decodeLongElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }
        // The structure is closed before the completeness check, pairing with the beginStructure
        // call above.
        composite.endStructure(descriptor)
        // every element is required
        if ((bitMask0 and 0x00000003) != 0x00000003) {
            // Example: input holding only solneVikId leaves bitMask0 = 0x2, so genMivoViaHash
            // is reported missing.
            throwMissingFieldException(bitMask0, 0x00000003, descriptor)
        }
        // The !! cannot fail at this point: bit 0x1 being set means genMivoViaHash was assigned a
        // decoded String.
        return SolneVikHashResponse(
            genMivoViaHash = genMivoViaHash!!,
            solneVikId = solneVikId
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SolneVikHashResponse,
    ) {
        // Both elements are always written, at the indices the descriptor defines.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.genMivoViaHash)
        composite.encodeLongElement(descriptor, 1, value.solneVikId)
        composite.endStructure(descriptor)
    }
}
