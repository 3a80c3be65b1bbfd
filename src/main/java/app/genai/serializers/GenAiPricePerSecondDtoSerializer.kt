/*
 * Converts GenAiPricePerSecondDto to and from any kotlinx.serialization format as a structure with
 * one required element, "standard", whose contents are handled by
 * GenAiPricePerSecondStandardDtoSerializer. Decoding collects that element and a presence bitmask,
 * then passes both to the model's constructor. Encoding hands the whole value to the model's own
 * write method between beginStructure and endStructure.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.GenAiPricePerSecondDto
import com.lanrovo.core.network.genai.model.GenAiPricePerSecondStandardDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenAiPricePerSecondDtoSerializer : GeneratedSerializer<GenAiPricePerSecondDto> {
    /**
     * Entry order must match the descriptor indices, because the descriptor reads this list to
     * describe element 0 as the nested price structure.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GenAiPricePerSecondStandardDtoSerializer,
        )
    }

    /**
     * The false flag marks "standard" as required rather than optional, and the count 1 must equal
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.GenAiPricePerSecondDto", this, 1).apply {
        addElement("standard", false)
    }

    override fun deserialize(decoder: Decoder): GenAiPricePerSecondDto {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var set: Int = 0
        var field0: GenAiPricePerSecondStandardDto? = null
        // When the format promises every element in index order, element 0 is read once with no
        // previous value, so the mask is filled before the read.
        if (compositeDecoder.decodeSequentially()) {
            set = 0b1
            field0 = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                GenAiPricePerSecondStandardDtoSerializer,
                null,
            )
        } else {
            var proceed: Boolean = true
            while (proceed) {
                val it = compositeDecoder.decodeElementIndex(descriptor)
                when (it) {
                    0 -> {
                        // Passing the earlier field0 as the previous value gives the nested
                        // serializer the first result when a "standard" key repeats.
                        field0 = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            GenAiPricePerSecondStandardDtoSerializer,
                            field0,
                        )
                        set = set or 0b1
                    }

                    -1 -> {
                        proceed = false
                    }

                    else -> {
                        // Any index other than 0 or the -1 end marker is rejected, including
                        // whatever a format returns for an unrecognized key.
                        throw UnknownFieldException(it)
                    }
                }
            }
        }
        // endStructure must come after the last element read and before the object is built.
        compositeDecoder.endStructure(descriptor)
        // If "standard" never appeared, set is 0 and field0 is null; both go to the constructor,
        // which decides how that case is handled.
        return GenAiPricePerSecondDto(
            set,
            field0,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: GenAiPricePerSecondDto) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        GenAiPricePerSecondDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
