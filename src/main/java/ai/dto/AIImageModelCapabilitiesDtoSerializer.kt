/*
 * Converts AIImageModelCapabilitiesDto as a structure of three optional, nullable elements: a list
 * of strings, a nested fast-track config and an Int. The list serializer comes from the DTO's own
 * $childSerializers array. The nested config is read through AIImageFastTrackConfigDtoSerializer,
 * so one structure is opened and closed inside the other. deserialize tracks which positions
 * arrived in a bit mask that is handed to the DTO constructor. serialize brackets the DTO's own
 * element writer between beginStructure and endStructure.
 */
package ai.dto

import com.lanrovo.core.network.obmelio.model.AIImageFastTrackConfigDto
import com.lanrovo.core.network.obmelio.model.AIImageModelCapabilitiesDto
import kotlinx.serialization.DeserializationStrategy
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

public object AIImageModelCapabilitiesDtoSerializer : GeneratedSerializer<AIImageModelCapabilitiesDto> {
    /**
     * Each element's mask bit is 1 shl its position: resolutions 1, fastTrackConfig 2,
     * perUserConcurrency 4.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lanrovo.core.network.obmelio.model.AIImageModelCapabilitiesDto",
                this, 3).apply {
                addElement("resolutions",true)
                addElement("fastTrackConfig",true)
                addElement("perUserConcurrency",true)
            }

    /**
     * Entries of $childSerializers are read through .value. The cast to KSerializer<Any> is what
     * allows .nullable to wrap the list serializer, so the array keeps descriptor order: list,
     * nested config, Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        (AIImageModelCapabilitiesDto.`$childSerializers`[0].value as KSerializer<Any>).nullable,
                AIImageFastTrackConfigDtoSerializer.nullable, Int.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AIImageModelCapabilitiesDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once, so both decode paths use the same list serializer entry.
        val childSerializers = AIImageModelCapabilitiesDto.`$childSerializers`
        var resolutions: List<String>? = null
        var fastTrackConfig: AIImageFastTrackConfigDto? = null
        var perUserConcurrency: Int? = null
        // bit set of the element positions decoded so far
        var index = 0
        // The sequential path reads all three elements in order and sets the mask to 0x7, all
        // three bits.
        if (compositeDecoder.decodeSequentially()) {
            resolutions =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                        childSerializers[0].value as DeserializationStrategy<List<String>?>, null)
            fastTrackConfig =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                        AIImageFastTrackConfigDtoSerializer, null)
            perUserConcurrency =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(),
                        null)
            index = 0x7
        } else {
            var decodeElementIndex: Int
            var flag: Boolean = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Loops until -1. An index above 2 throws UnknownFieldException. Example: input
                // with only fastTrackConfig and perUserConcurrency gives mask 2 or 4 = 6, and
                // resolutions stays null.
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        resolutions =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                                    childSerializers[0].value as DeserializationStrategy<List<String>?>, resolutions)
                        index = index.or(1)
                    }
                    1 -> {
                        fastTrackConfig =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                    AIImageFastTrackConfigDtoSerializer, fastTrackConfig)
                        index = index.or(2)
                    }
                    2 -> {
                        perUserConcurrency =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                    Int.serializer(), perUserConcurrency)
                        index = index.or(4)
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes this structure only after the loop has seen -1, so the decoder is positioned past
        // the whole object.
        compositeDecoder.endStructure(descriptor)

        // Arguments follow descriptor order after the mask. The trailing null fills the
        // constructor's last parameter.
        return AIImageModelCapabilitiesDto(index, resolutions, fastTrackConfig, perUserConcurrency, null)
    }

    override fun serialize(encoder: Encoder, value: AIImageModelCapabilitiesDto): Unit {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        AIImageModelCapabilitiesDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
