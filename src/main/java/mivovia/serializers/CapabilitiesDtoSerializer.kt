// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto
import com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CapabilitiesDtoSerializer : GeneratedSerializer<MivoViaModelCapabilitiesDto> {
    /**
     * Declares one required element; the generatedSerializer reference lets the descriptor take
     * its element descriptors from childSerializers, so that array's order must match the
     * addElement order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto",
        generatedSerializer = this as GeneratedSerializer<*>,
        elementsCount = 1
    ).apply {
        addElement(name = "fastTrackConfig", isOptional = false)
    }

    /**
     * Entry 0 pairs with element 0, fastTrackConfig, and is the same serializer that deserialize
     * uses to read it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FastTrackConfigSerializer,
        )
    }

    /**
     * Reads fastTrackConfig in either sequential or index-driven mode and records it in seenMask.
     * The DTO is built only after the mask shows the element was present.
     */
    override fun deserialize(decoder: Decoder): MivoViaModelCapabilitiesDto {
        val currentDescriptor = this.descriptor
        var elementIndex: Int
        var loopFlag = true
        // One bit per element that was read; every element is required.
        var seenMask = 0
        // Stays null until element 0 is decoded; that null is what previousValue receives on the
        // first read.
        var fastTrackConfig: FastTrackConfigDto? = null

        decoder.beginStructure(currentDescriptor).apply {
            // Sequential formats give every element in order; others report each element's index.
            if (decodeSequentially()) {
                fastTrackConfig = this.decodeSerializableElement(
                    descriptor = currentDescriptor,
                    index = 0,
                    deserializer = FastTrackConfigSerializer,
                    previousValue = fastTrackConfig
                )
                // Sequential mode decodes the single element unconditionally, so its bit is set
                // outright.
                seenMask = 1
            } else {
                while (loopFlag) {
                    // Returns -1 once the structure has no more elements; any index other than 0
                    // or -1 is rejected below.
                    elementIndex = this.decodeElementIndex(currentDescriptor)
                    when (elementIndex) {
                        0 -> {
                            // If the key repeats, the earlier value is passed as previousValue and
                            // then replaced; OR-ing the bit again leaves the mask unchanged.
                            fastTrackConfig = this.decodeSerializableElement(
                                descriptor = currentDescriptor,
                                index = 0,
                                deserializer = FastTrackConfigSerializer,
                                previousValue = fastTrackConfig
                            )
                            seenMask = seenMask or 1
                        }
                        -1 -> loopFlag = false
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }

            // Closes the structure opened by beginStructure; it runs in both modes, after the last
            // element is read.
            endStructure(descriptor = currentDescriptor)
        }

        // With one element the required mask is 1. An input lacking fastTrackConfig leaves
        // seenMask at 0, and 0 and 1 gives 0, so the check fails.
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, currentDescriptor)
        }

        // Reached only when bit 0 is set, which means element 0 was decoded into fastTrackConfig.
        return MivoViaModelCapabilitiesDto(
            fastTrackConfig = fastTrackConfig!!,
        )
    }

    /**
     * Opens the structure, lets the DTO's write$Self emit the elements through the opened encoder,
     * then closes it.
     */
    override fun serialize(encoder: Encoder, value: MivoViaModelCapabilitiesDto) {
        val currentDescriptor = this.descriptor
        encoder.beginStructure(currentDescriptor).apply {
            MivoViaModelCapabilitiesDto.`write$Self`(
                value,
                this,
                descriptor
            )
            endStructure(currentDescriptor)
        }
    }
}
