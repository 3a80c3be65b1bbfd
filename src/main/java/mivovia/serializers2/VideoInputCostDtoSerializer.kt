// Uses the serialization library's published internal serializers and exception.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.VideoInputCostDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes VideoInputCostDto as four required elements, in this index order: an Int
 * quality, a Double priceInCredits, a String measurementUnit and a Double measurementValue.
 */
@InternalSerializationApi
public object VideoInputCostDtoSerializer : GeneratedSerializer<VideoInputCostDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.VideoInputCostDto",
            this, 4).apply {
            addElement("quality", false)
            addElement("priceInCredits", false)
            addElement("measurementUnit", false)
            addElement("measurementValue", false)
        }

    /**
     * These are plain, non-nullable serializers in descriptor order. Index 2 is a String even
     * though the local it decodes into is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, DoubleSerializer, StringSerializer, DoubleSerializer)
    }

    override fun deserialize(decoder: Decoder): VideoInputCostDto {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        val quality: Int
        val priceCredits: Double
        val measureUnit: String?
        val measureValue: Double
        // Bit mask of the elements that were present in the input
        var flags = 0

        // A sequential decoder supplies all four elements in order, so after reading them the mask
        // is 15 (binary 1111).
        if (structure.decodeSequentially()) {
            quality = structure.decodeIntElement(descriptor, 0)
            priceCredits = structure.decodeDoubleElement(descriptor, 1)
            measureUnit = structure.decodeStringElement(descriptor, 2)
            measureValue = structure.decodeDoubleElement(descriptor, 3)
            flags = 15
        } else {
            // These defaults stay in place for elements the input does not carry: 0, 0.0, null and
            // 0.0. The mask bit stays clear for each missing element; for example, only quality
            // and measurementUnit present gives 1 or 4 = 5.
            var decodedQuality = 0
            var decodedPrice = 0.0
            var decodedUnit: String? = null
            var decodedValue = 0.0
            // A repeated index overwrites the earlier value and sets the same bit again. The loop
            // exits only on DECODE_DONE.
            loop@ while (true) {
                val index = structure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        decodedQuality = structure.decodeIntElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        decodedPrice = structure.decodeDoubleElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        decodedUnit = structure.decodeStringElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        decodedValue = structure.decodeDoubleElement(descriptor, 3)
                        flags = flags or 8
                    }
                    // Any other index, including negative codes besides DECODE_DONE, raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            quality = decodedQuality
            priceCredits = decodedPrice
            measureUnit = decodedUnit
            measureValue = decodedValue
        }

        // The structure is closed after the last element and before the DTO is built, so begin and
        // end stay paired on the successful path.
        structure.endStructure(descriptor)
        // The mask comes first and null fills the last constructor parameter.
        return VideoInputCostDto(flags, quality, priceCredits, measureUnit, measureValue, null)
    }

    /**
     * Writing is delegated to the DTO's `write$Self$network_release` between opening and closing a
     * structure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: VideoInputCostDto) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        VideoInputCostDto.`write$Self$network_release`(value, structure, descriptor)
        structure.endStructure(descriptor)
    }
}
