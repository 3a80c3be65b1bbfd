/*
 * Converts GenAiCancelScheduleResponse to and from kotlinx.serialization formats as a structure of
 * three required elements: the Long projectId and the Ints refundedCredits and
 * refundedGiftCredits. Decoding reads the values into locals and records each element it reads as
 * one bit in bitMask0. It builds the response only when all three bits are set. Encoding writes
 * the three values at the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai

import com.lanrovo.core.network.genai.model.GenAiCancelScheduleResponse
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
public object GenAiCancelScheduleResponseSerializer : GeneratedSerializer<GenAiCancelScheduleResponse> {
    /**
     * The order of the element calls sets the indices 0, 1 and 2 that every decode and encode call
     * below uses, so reordering or inserting an element here shifts them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.network.genai.model.GenAiCancelScheduleResponse") {
        element("projectId", Long.serializer().descriptor)
        element("refundedCredits", Int.serializer().descriptor)
        element("refundedGiftCredits", Int.serializer().descriptor)
    }

    /**
     * Returns one serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Long.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): GenAiCancelScheduleResponse {
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. The zero placeholders below never reach the
        // result, because the final check demands all three bits.
        var bitMask0: Int = 0
        var projectId: Long = 0L
        var refundedCredits: Int = 0
        var refundedGiftCredits: Int = 0
        // When the decoder reports that elements arrive in order and complete, all three are read
        // directly without asking for indices, and the mask is set to every bit at once.
        if (composite.decodeSequentially()) {
            projectId = composite.decodeLongElement(descriptor, 0)
            refundedCredits = composite.decodeIntElement(descriptor, 1)
            refundedGiftCredits = composite.decodeIntElement(descriptor, 2)
            bitMask0 = 0x00000007
        } else {
            var index: Int = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                // Any index other than 0 to 2 throws UnknownFieldException, and a repeated key
                // overwrites the earlier value.
                when (index) {
                    0 -> {
                        projectId = composite.decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        refundedCredits = composite.decodeIntElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        refundedGiftCredits = composite.decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }
        composite.endStructure(descriptor)
        // every element is required
        if ((bitMask0 and 0x00000007) != 0x00000007) {
            // Example: input with only projectId and refundedGiftCredits gives bitMask0 = 0x1 or
            // 0x4 = 0x5, which differs from 0x7, so refundedCredits is reported missing.
            throwMissingFieldException(bitMask0, 0x00000007, descriptor)
        }
        return GenAiCancelScheduleResponse(
            projectId = projectId,
            refundedCredits = refundedCredits,
            refundedGiftCredits = refundedGiftCredits
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: GenAiCancelScheduleResponse,
    ) {
        // Every element is always written, in index order.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.projectId)
        composite.encodeIntElement(descriptor, 1, value.refundedCredits)
        composite.encodeIntElement(descriptor, 2, value.refundedGiftCredits)
        composite.endStructure(descriptor)
    }
}
