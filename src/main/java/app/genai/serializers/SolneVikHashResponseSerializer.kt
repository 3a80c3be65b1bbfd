/*
 * Converts SolneVikHashResponse to and from a two-element structure, "genMivoViaHash" as a String
 * and "solneVikId" as a Long, both required. Decoding reads each value directly with the typed
 * String and Long calls, tracks presence in a two-bit mask and builds the model from the mask and
 * values. Encoding hands the value to the model's write method inside a
 * beginStructure/endStructure pair.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.SolneVikHashResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SolneVikHashResponse. Index 0 is the hash and index 1 is the project id, and
 * that order must match across childSerializers, the descriptor and both decode branches.
 */
@OptIn(InternalSerializationApi::class)
object SolneVikHashResponseSerializer : GeneratedSerializer<SolneVikHashResponse> {
    /**
     * Neither entry is wrapped as nullable, so the descriptor describes both elements as non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Long.serializer(),
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.SolneVikHashResponse", this, 2).apply {
        // Both elements are flagged false, meaning neither key is optional in the descriptor.
        addElement("genMivoViaHash", false)
        addElement("solneVikId", false)
    }

    override fun deserialize(decoder: Decoder): SolneVikHashResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var set: Int = 0
        // Declared nullable so it can be null until it is read; it is still null in the
        // constructor call when the hash never arrives.
        var field0: kotlin.String? = null
        // 0L is only the start value: a solneVikId of 0 in the input and a missing one give the
        // same field1, and only bit 1 of set tells them apart.
        var field1: kotlin.Long = 0L
        if (compositeDecoder.decodeSequentially()) {
            set = 0b11
            // Sequential formats supply both elements in index order, the String first and then
            // the Long.
            field0 = compositeDecoder.decodeStringElement(descriptor, 0)
            field1 = compositeDecoder.decodeLongElement(descriptor, 1)
        } else {
            var proceed: Boolean = true
            while (proceed) {
                val it = compositeDecoder.decodeElementIndex(descriptor)
                when (it) {
                    0 -> {
                        field0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        set = set or 0b1
                    }

                    1 -> {
                        // A second solneVikId key overwrites the first value.
                        field1 = compositeDecoder.decodeLongElement(descriptor, 1)
                        set = set or 0b10
                    }

                    -1 -> {
                        proceed = false
                    }

                    else -> {
                        // Reached for any index besides 0, 1 and the -1 end marker.
                        throw UnknownFieldException(it)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Bit 0 records genMivoViaHash and bit 1 records solneVikId. If only the hash arrives,
        // set is 0b01 and field1 stays 0L.
        return SolneVikHashResponse(
            set,
            field0,
            field1,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SolneVikHashResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SolneVikHashResponse.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
