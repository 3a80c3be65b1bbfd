/*
 * Reads and writes SpeakerAssetDto through a five-element descriptor: id and speakerId as Int,
 * speed as Float, and text and instructions as non-nullable String. Decoding either takes all five
 * in order or walks the indices the decoder reports, ORing one bit per element into seen. It then
 * calls the SpeakerAssetDto constructor with seen, the five values and null. Encoding hands the
 * value to SpeakerAssetDto.write$Self$network_release inside a begin/end structure pair.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tts

import com.lanrovo.core.network.tts.model.SpeakerAssetDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SpeakerAssetDtoSerializer : GeneratedSerializer<SpeakerAssetDto> {

    /**
     * Indices 0 to 4 here must line up with childSerializers and with the decode branches.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.tts.model.SpeakerAssetDto",
            this,
            5
        ).apply {
            addElement("id", isOptional = false)
            addElement("speakerId", isOptional = false)
            addElement("speed", isOptional = false)
            addElement("text", isOptional = false)
            addElement("instructions", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        FloatSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): SpeakerAssetDto {
        val composite = decoder.beginStructure(descriptor)
        // one bit per decoded element
        var seen = 0
        // Numbers start at 0 and 0.0f and strings at null, so an element that never arrives
        // reaches the constructor with these values and its bit clear in seen.
        var id = 0
        var speakerId = 0
        var speed = 0.0f
        var text: String? = null
        var instructions: String? = null

        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            speakerId = composite.decodeIntElement(descriptor, 1)
            speed = composite.decodeFloatElement(descriptor, 2)
            text = composite.decodeStringElement(descriptor, 3)
            instructions = composite.decodeStringElement(descriptor, 4)
            // 31 is binary 11111, one bit for each of the five elements.
            seen = 31
        } else {
            loop@ while (true) {
                // Elements may arrive in any order, and a repeated one overwrites the earlier
                // value. With only id, speed and text present, seen ends as 1 | 4 | 8 = 13.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        speakerId = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        speed = composite.decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        text = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        instructions = composite.decodeStringElement(descriptor, 4)
                        // 0x10 is the bit for index 4, following 1, 2, 4 and 8.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        return SpeakerAssetDto(seen, id, speakerId, speed, text, instructions, null)
    }

    override fun serialize(encoder: Encoder, value: SpeakerAssetDto) {
        val composite = encoder.beginStructure(descriptor)
        SpeakerAssetDto.`write$Self$network_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
