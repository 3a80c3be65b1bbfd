/*
 * Turns GeneratedTTSDto to and from any kotlinx.serialization format, using a descriptor with two
 * elements: url as a String and duration as a nullable Double. When the decoder allows sequential
 * reading, decoding reads both elements in order. Otherwise it loops over the indices the decoder
 * reports, recording in a bit mask which elements arrived. That mask goes to the GeneratedTTSDto
 * constructor along with the values. Encoding delegates the fields to the class's own
 * write$Self$network_release between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tts

import com.lanrovo.core.network.tts.model.GeneratedTTSDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedTTSDtoSerializer : GeneratedSerializer<GeneratedTTSDto> {

    /**
     * Element order fixes the indices 0 = url and 1 = duration, which childSerializers and the
     * when branches rely on, so all three must change together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.tts.model.GeneratedTTSDto",
            this,
            2
        ).apply {
            addElement("url", isOptional = false)
            addElement("duration", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, DoubleSerializer.nullable)

    override fun deserialize(decoder: Decoder): GeneratedTTSDto {
        val composite = decoder.beginStructure(descriptor)
        // one bit per decoded element
        var seen = 0
        var url: String? = null
        var duration: Double? = null

        if (composite.decodeSequentially()) {
            url = composite.decodeStringElement(descriptor, 0)
            duration = composite.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer)
            // 3 sets both bits, since sequential reading supplies every element.
            seen = 3
        } else {
            loop@ while (true) {
                // -1 means no more elements, and any index other than 0 or 1 throws
                // UnknownFieldException. A payload carrying only duration ends with seen = 2.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        url = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        duration = composite.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, duration)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        return GeneratedTTSDto(seen, url, duration, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedTTSDto) {
        val composite = encoder.beginStructure(descriptor)
        GeneratedTTSDto.`write$Self$network_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
