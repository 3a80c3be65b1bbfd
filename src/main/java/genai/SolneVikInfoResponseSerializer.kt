/*
 * Converts SolneVikInfoResponse to and from kotlinx.serialization formats as a structure with one
 * element, projectId, whose value is a nullable Long. Presence and value are tracked apart.
 * bitMask0 records whether the element was reported at all, while projectId may still end up null.
 * Encoding hands the nullable value straight to the format.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package genai

import com.lanrovo.core.network.genai.model.SolneVikInfoResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SolneVikInfoResponseSerializer : GeneratedSerializer<SolneVikInfoResponse> {
    /**
     * Wrapping the Long serializer with nullable marks the element's descriptor as nullable, so
     * formats know that null is a legal value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanrovo.core.network.genai.model.SolneVikInfoResponse") {
        element(
            "projectId",
            Long.serializer().nullable.descriptor
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Must match the descriptor, which is why the Long serializer is wrapped as nullable here
        // too.
        return arrayOf<KSerializer<*>>(Long.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SolneVikInfoResponse {
        val composite = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        // Null here is both the placeholder and a legal decoded value, so only the bit tells the
        // two apart.
        var projectId: Long? = null
        if (composite.decodeSequentially()) {
            projectId = composite.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
            bitMask0 = 0x00000001
        } else {
            var index: Int = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        // Reading the element as nullable accepts an explicit null, and the bit is
                        // set either way.
                        projectId = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Long.serializer(),
                            projectId
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }
        composite.endStructure(descriptor)
        // the element is required even though its value may be null
        if ((bitMask0 and 0x00000001) != 0x00000001) {
            // Example: an element reported with null gives bitMask0 = 0x1 and a response with
            // projectId = null. A structure that never reports the element keeps bitMask0 = 0 and
            // fails here.
            throwMissingFieldException(bitMask0, 0x00000001, descriptor)
        }
        return SolneVikInfoResponse(
            projectId = projectId
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SolneVikInfoResponse,
    ) {
        val composite = encoder.beginStructure(descriptor)
        // A null projectId is passed through, and the format decides how a null is written.
        composite.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.projectId)
        composite.endStructure(descriptor)
    }
}
