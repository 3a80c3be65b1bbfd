/*
 * Converts AIImageFastTrackConfigDto to and from any kotlinx.serialization format as a structure
 * of two elements, a nullable Boolean and a nullable Double. deserialize either reads both
 * elements in fixed order or asks the decoder for each next element index. It records which
 * positions arrived in a bit mask and passes that mask, with the values, to the DTO constructor.
 * serialize opens a structure, lets the DTO write its own elements, then closes it.
 */
package ai.dto

import com.lanrovo.core.network.obmelio.model.AIImageFastTrackConfigDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AIImageFastTrackConfigDtoSerializer : GeneratedSerializer<AIImageFastTrackConfigDto> {
    /**
     * Both elements are marked optional, so input may leave out either key. Positions 0 and 1 here
     * must match those used in childSerializers and deserialize.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lanrovo.core.network.obmelio.model.AIImageFastTrackConfigDto",
                this, 2).apply {
                addElement("isSupported",true)
                addElement("multiplier",true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Boolean.serializer().nullable, Double.serializer().nullable)

    override fun deserialize(decoder: Decoder): AIImageFastTrackConfigDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // bit set of the element positions decoded so far
        var index = 0
        var isSupported: Boolean? = null
        var multiplier: Double? = null
// A sequential decoder delivers every element in descriptor order, so both are read directly and
// the mask becomes 3, with bits 0 and 1 set.
if (compositeDecoder.decodeSequentially() ) {
    isSupported =
        compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
    multiplier =
        compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), null)
    index = 3
}else {
    while (flag ) {
        // -1 ends the structure. Each known position ORs in its bit: input holding only multiplier
        // leaves the mask at 2 and isSupported null.
        when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            -1 -> flag = false
            0 -> {
                isSupported =
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isSupported)
                index = index.or(1)
            }
            1 -> {
                multiplier =
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), multiplier)
                index = index.or(2)
            }
            else -> throw UnknownFieldException(decodeElementIndex)
        }
    }
}
        compositeDecoder.endStructure(descriptor)

        // The trailing null fills the constructor's last parameter.
        return AIImageFastTrackConfigDto(index, isSupported, multiplier, null)
    }

    override fun serialize(encoder: Encoder, value: AIImageFastTrackConfigDto ): Unit {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        AIImageFastTrackConfigDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
