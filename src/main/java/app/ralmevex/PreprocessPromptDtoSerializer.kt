/*
 * Converts PreprocessPromptDto to and from kotlinx.serialization formats using a hand-built
 * descriptor with two non-optional elements, id as a Long and requiredImagesCount as an Int. The
 * init block sets up the descriptor, and both directions use it. deserialize reads the elements
 * either in fixed order or by index, and records each read in a bit mask that it passes to the
 * DTO's constructor. serialize hands the writing to the DTO's own write method.
 */
package app.ralmevex

import com.lanrovo.core.network.mivovia.model.PreprocessPromptDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PreprocessPromptDtoSerializer : GeneratedSerializer<PreprocessPromptDto> {
    override val descriptor: SerialDescriptor

    /**
     * The order of addElement calls fixes indices 0 and 1, which deserialize and childSerializers
     * rely on; false marks each element as not optional.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.model.PreprocessPromptDto",
            this,
            2,
        )
        pluginDescriptor.addElement("id", false)
        pluginDescriptor.addElement("requiredImagesCount", false)
        descriptor = pluginDescriptor
    }

    /**
     * Order must match the descriptor: index 0 is id's Long serializer and index 1 is
     * requiredImagesCount's Int serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): PreprocessPromptDto = decoder.decodeStructure(descriptor) {
        // Bit 1 records that id was read and bit 2 records requiredImagesCount, so a complete read
        // gives 3.
        var flags = 0
        var id: Long = 0
        var requiredImagesCount: Int = 0
        // In sequential mode the decoder gives both elements in descriptor order, so no index
        // lookup is needed.
        if (decodeSequentially()) {
            id = decodeLongElement(descriptor, 0)
            flags = flags or 1
            requiredImagesCount = decodeIntElement(descriptor, 1)
            flags = flags or 2
        } else {
            var done = false
            while (!done) {
                // Elements may arrive in any order; any index other than 0, 1 or DECODE_DONE
                // throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        requiredImagesCount = decodeIntElement(descriptor, 1)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Unread fields keep their defaults: input with only id gives flags 1 and
        // requiredImagesCount 0, and the mask tells the constructor which fields were present.
        PreprocessPromptDto(flags, id, requiredImagesCount, null)
    }

    /**
     * Opens one structure with this descriptor and lets the DTO's write method emit its fields
     * into it.
     */
    override fun serialize(encoder: Encoder, value: PreprocessPromptDto): Unit = encoder.encodeStructure(descriptor) {
        PreprocessPromptDto.`write$Self$network_release`(value, this, descriptor)
    }
}
