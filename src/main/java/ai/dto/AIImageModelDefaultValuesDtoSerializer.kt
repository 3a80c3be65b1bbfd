/*
 * Converts AIImageModelDefaultValuesDto as a structure with one optional, nullable String element.
 * deserialize reads that element either directly, in the sequential case, or through an index
 * loop. It sets bit 0 of a mask when the element is present and builds the DTO from the mask and
 * the value. serialize opens a structure, delegates the element writing to the DTO, then closes
 * it.
 */
package ai.dto

import com.lanrovo.core.network.obmelio.model.AIImageModelDefaultValuesDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AIImageModelDefaultValuesDtoSerializer : GeneratedSerializer<AIImageModelDefaultValuesDto> {
    /**
     * The single element is optional, so an input object without resolution is accepted and
     * decodes to a null value with a clear mask.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lanrovo.core.network.obmelio.model.AIImageModelDefaultValuesDto",
                this, 1).apply {
                addElement("resolution",true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): AIImageModelDefaultValuesDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var resolution: String? = null
        // bit set of the element positions decoded so far
        var index = 0
        // A sequential decoder always supplies the one element, so the mask is set straight to
        // 0x1.
        if (compositeDecoder.decodeSequentially()) {
            resolution =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
                        null)
            index = 0x1
        } else {
            var decodeElementIndex: Int
            var flag: Boolean = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Only position 0 is known. Any other index throws UnknownFieldException, and -1
                // ends the loop with the mask at 0 or 1.
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        resolution =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                                    String.serializer(), resolution)
                        index = index.or(1)
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // The mask tells the constructor whether resolution arrived. The trailing null fills its
        // final parameter.
        return AIImageModelDefaultValuesDto(index, resolution, null)
    }

    override fun serialize(encoder: Encoder, value: AIImageModelDefaultValuesDto): Unit {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        AIImageModelDefaultValuesDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
