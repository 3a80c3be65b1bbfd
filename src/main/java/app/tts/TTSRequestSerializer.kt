/*
 * Converts TTSRequest for kotlinx.serialization with four elements: id as Int, text as String,
 * speed as Float and instructions as a nullable String. deserialize collects values either
 * sequentially or by reported index, tracking arrival in the seen bit mask. It then builds
 * TTSRequest from seen, the values and a trailing null. serialize wraps
 * TTSRequest.write$Self$network_release in beginStructure and endStructure. Every element is
 * marked non-optional in the descriptor, including instructions, whose serializer accepts null.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tts

import com.lanrovo.core.network.tts.model.TTSRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TTSRequestSerializer : GeneratedSerializer<TTSRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.tts.model.TTSRequest",
            this,
            4
        ).apply {
            addElement("id", isOptional = false)
            addElement("text", isOptional = false)
            addElement("speed", isOptional = false)
            addElement("instructions", isOptional = false)
        }

    /**
     * The order matches the descriptor indices, and the nullable wrapper on the last entry lets
     * instructions carry a null value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        FloatSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): TTSRequest {
        val composite = decoder.beginStructure(descriptor)
        // one bit per decoded element
        var seen = 0
        var id = 0
        var text: String? = null
        var speed = 0.0f
        var instructions: String? = null

        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            text = composite.decodeStringElement(descriptor, 1)
            speed = composite.decodeFloatElement(descriptor, 2)
            instructions = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            // 15 covers bits 1, 2, 4 and 8, one per element.
            seen = 15
        } else {
            loop@ while (true) {
                // -1 ends the loop, and an index outside 0 to 3 throws UnknownFieldException. A
                // body with id and text alone leaves seen = 3.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        text = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        speed = composite.decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // If instructions appears twice, the value decoded first is passed in as
                        // the previous value.
                        instructions = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, instructions)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        return TTSRequest(seen, id, text, speed, instructions, null)
    }

    override fun serialize(encoder: Encoder, value: TTSRequest) {
        val composite = encoder.beginStructure(descriptor)
        TTSRequest.`write$Self$network_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
