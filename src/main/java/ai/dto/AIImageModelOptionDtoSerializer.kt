/*
 * Converts AIImageModelOptionDto, a pair of required, non-nullable elements: a String resolution
 * and an Int credit. deserialize reads them with the primitive element readers, either in fixed
 * order or through an index loop, and records each position read in a mask. It then builds the DTO
 * from the mask and both values. serialize opens a structure, delegates the writes to the DTO, and
 * closes it.
 */
package ai.dto

import com.lanrovo.core.network.obmelio.model.AIImageModelOptionDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AIImageModelOptionDtoSerializer : GeneratedSerializer<AIImageModelOptionDto> {
    /**
     * Both elements are marked required. resolution sets mask bit 0x1 and credit sets bit 0x2.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanrovo.core.network.obmelio.model.AIImageModelOptionDto",
                    this, 2).apply {
                addElement("resolution",false)
                addElement("credit",false)
            }

    /**
     * Neither entry is wrapped in .nullable, matching the non-null element readers used in
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(String.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): AIImageModelOptionDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // These starting values reach the constructor only for a missing key, whose mask bit then
        // stays clear.
        var resolution: String = ""
        var credit: Int = 0
        // bit set of the element positions decoded so far
        var index = 0
        // Sequential decoding supplies both elements in order, so the mask is 0x3.
        if (compositeDecoder.decodeSequentially()) {
            resolution = compositeDecoder.decodeStringElement(descriptor, 0)
            credit = compositeDecoder.decodeIntElement(descriptor, 1)
            index = 0x3
        } else {
            var decodeElementIndex: Int
            var flag: Boolean = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // -1 ends the loop. An index above 1 throws UnknownFieldException. Example: input
                // with only credit gives mask 2, and resolution stays empty.
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        resolution = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index.or(1)
                    }
                    1 -> {
                        credit = compositeDecoder.decodeIntElement(descriptor, 1)
                        index = index.or(2)
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // The mask lets the constructor see which of the two required values actually arrived. The
        // trailing null fills the last parameter.
        return AIImageModelOptionDto(index, resolution, credit, null)
    }

    override fun serialize(encoder: Encoder, value: AIImageModelOptionDto): Unit {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        AIImageModelOptionDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
