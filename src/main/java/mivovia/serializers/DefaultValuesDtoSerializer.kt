// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivovia.serializers

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DefaultValuesDtoSerializer : GeneratedSerializer<MivoViaModelDefaultValuesDto> {
    /**
     * Declares duration at index 0 and quality at index 1, both required; these indices fix which
     * seenMask bit each element sets.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto",
        generatedSerializer = this as GeneratedSerializer<*>,
        elementsCount = 2
    ).apply {
        addElement(name = "duration", isOptional = false)
        addElement(name = "quality", isOptional = false)
    }

    /**
     * Both elements are Ints. Entry order must match the addElement order because element
     * descriptors are taken from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            IntSerializer,
        )
    }

    /**
     * Builds the DTO from two required Ints. It rejects unknown indices and throws when either
     * element never appeared.
     */
    override fun deserialize(decoder: Decoder): MivoViaModelDefaultValuesDto {
        val currentDescriptor = this.descriptor
        var elementIndex: Int
        var loopFlag = true
        // One bit per element that was read; every element is required.
        var seenMask = 0
        // Boxed nullable holders keep an element that was never read distinguishable until the
        // mask check.
        var duration: Int? = null
        var quality: Int? = null

        decoder.beginStructure(currentDescriptor).apply {
            // Sequential formats give every element in order; others report each element's index.
            if (decodeSequentially()) {
                duration = decodeIntElement(descriptor = currentDescriptor, index = 0)
                quality = decodeIntElement(descriptor = currentDescriptor, index = 1)
                // 3 is bit 0 plus bit 1, marking both elements as read.
                seenMask = 3
            } else {
                while (loopFlag) {
                    // -1 ends the loop; keys may arrive in any order, for example quality before
                    // duration.
                    elementIndex = this.decodeElementIndex(currentDescriptor)
                    when (elementIndex) {
                        0 -> {
                            duration = decodeIntElement(descriptor = currentDescriptor, index = 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            quality = decodeIntElement(descriptor = currentDescriptor, index = 1)
                            // Bit 1 (value 2) belongs to quality; a repeated key overwrites the
                            // value and leaves the mask as it was.
                            seenMask = seenMask or 2
                        }
                        -1 -> loopFlag = false
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }

            // Closes the structure in both modes once reading is done.
            endStructure(descriptor = currentDescriptor)
        }

        // Worked case: only duration arrives, so seenMask is 1, and 1 and 3 is 1, not 3. The
        // missing-field exception is then thrown for quality.
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, currentDescriptor)
        }

        // Both !! hold because the check above passes only if both holders were assigned.
        return MivoViaModelDefaultValuesDto(
            duration = duration!!,
            quality = quality!!,
        )
    }

    /**
     * Writing is delegated to the DTO's write$Self between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: MivoViaModelDefaultValuesDto) {
        val currentDescriptor = this.descriptor
        encoder.beginStructure(currentDescriptor).apply {
            MivoViaModelDefaultValuesDto.`write$Self`(
                value,
                this,
                descriptor
            )
            endStructure(currentDescriptor)
        }
    }
}
