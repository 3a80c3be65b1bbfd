/*
 * Converts SolneVikInfoResponse to and from a one-element structure whose "projectId" is a
 * nullable Long. Decoding reads it with the nullable call, sets bit 0 when it is seen and builds
 * the model from the mask and value. Encoding wraps the model's write method in beginStructure and
 * endStructure.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.SolneVikInfoResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SolneVikInfoResponse, which has a single element, projectId, at index 0.
 */
@OptIn(InternalSerializationApi::class)
object SolneVikInfoResponseSerializer : GeneratedSerializer<SolneVikInfoResponse> {
    /**
     * Wrapping with nullable lets the descriptor report projectId as accepting null, matching the
     * decodeNullableSerializableElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SolneVikInfoResponse", this, 1).apply {
        // The element is flagged not optional, yet its value may be null: the key is required but
        // its value is nullable.
        addElement("projectId", false)
    }

    override fun deserialize(decoder: Decoder): SolneVikInfoResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var set: Int = 0
        // field0 is null both when the key is missing and when the input carries null for it.
        var field0: kotlin.Long? = null
        if (compositeDecoder.decodeSequentially()) {
            // Sequential formats always supply the single element, so bit 0 is set before the
            // read.
            set = 0b1
            field0 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer(),
                null
            )
        } else {
            var proceed: Boolean = true
            while (proceed) {
                val it = compositeDecoder.decodeElementIndex(descriptor)
                when (it) {
                    0 -> {
                        // Example: input with projectId null yields field0 null and set 0b1, while
                        // input without the key yields field0 null and set 0; the mask is the only
                        // difference the constructor receives.
                        field0 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Long.serializer(),
                            field0
                        )
                        set = set or 0b1
                    }

                    -1 -> {
                        // -1 marks the end of the structure's elements.
                        proceed = false
                    }

                    else -> {
                        // Any other index stops decoding with UnknownFieldException.
                        throw UnknownFieldException(it)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SolneVikInfoResponse(
            set,
            field0,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SolneVikInfoResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SolneVikInfoResponse.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
