/*
 * Converts RecommendedTopicDto to and from kotlinx.serialization formats using a descriptor of two
 * non-optional elements, id as a Long and topic as a String. The descriptor is built once in init
 * and shared by both directions. deserialize collects the fields either sequentially or by element
 * index, and marks each one it reads in a bit mask that it hands with the values to the DTO's
 * constructor. serialize delegates the field writing to the DTO's own write method.
 */
package app.ralmevex

import com.lanrovo.core.network.mivovia.model.RecommendedTopicDto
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
public object RecommendedTopicDtoSerializer : GeneratedSerializer<RecommendedTopicDto> {
    override val descriptor: SerialDescriptor

    /**
     * Adding id before topic fixes them at indices 0 and 1, matching childSerializers and the when
     * branches below.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.mivovia.model.RecommendedTopicDto",
            this,
            2,
        )
        pluginDescriptor.addElement("id", false)
        pluginDescriptor.addElement("topic", false)
        descriptor = pluginDescriptor
    }

    /**
     * Serializers are listed in element order: Long for id at 0, String for topic at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RecommendedTopicDto = decoder.decodeStructure(descriptor) {
        // Bit 1 marks id as read and bit 2 marks topic, so both present gives 3.
        var flags = 0
        var id: Long = 0
        // Stays null when topic is absent; for example, input holding only id ends with flags 1
        // and topic null.
        var topic: String? = null
        // Sequential decoding reads id and then topic with no index lookups.
        if (decodeSequentially()) {
            id = decodeLongElement(descriptor, 0)
            flags = flags or 1
            topic = decodeStringElement(descriptor, 1)
            flags = flags or 2
        } else {
            var done = false
            while (!done) {
                // Fields can come in any order; an index outside 0, 1 and DECODE_DONE throws
                // UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        topic = decodeStringElement(descriptor, 1)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask goes with the values so the constructor can tell which fields were actually
        // read.
        RecommendedTopicDto(flags, id, topic, null)
    }

    /**
     * Writes inside a single structure for this descriptor, with the DTO's write method emitting
     * the fields.
     */
    override fun serialize(encoder: Encoder, value: RecommendedTopicDto): Unit = encoder.encodeStructure(descriptor) {
        RecommendedTopicDto.`write$Self$network_release`(value, this, descriptor)
    }
}
