/*
 * Encodes and decodes ToneDto over three non-null elements: id as Int, and name and instructions
 * as String. Decoding takes the sequential path when the decoder offers it. Otherwise it reads
 * indices until -1, setting one seen bit per element. The ToneDto constructor receives seen, the
 * three values and null. Encoding is left to ToneDto.write$Self$network_release between
 * beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tts

import com.lanrovo.core.network.tts.model.ToneDto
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
import kotlinx.serialization.internal.StringSerializer

object ToneDtoSerializer : GeneratedSerializer<ToneDto> {

    /**
     * Element positions give indices 0 = id, 1 = name and 2 = instructions, matching
     * childSerializers and the when branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.network.tts.model.ToneDto",
            this,
            3
        ).apply {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("instructions", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): ToneDto {
        val composite = decoder.beginStructure(descriptor)
        // one bit per decoded element
        var seen = 0
        // The defaults of 0 and null are what the constructor gets for any element that never
        // arrives.
        var id = 0
        var name: String? = null
        var instructions: String? = null

        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            name = composite.decodeStringElement(descriptor, 1)
            instructions = composite.decodeStringElement(descriptor, 2)
            // 7 is binary 111, all three bits.
            seen = 7
        } else {
            loop@ while (true) {
                // The order of elements in the input does not matter: name followed by
                // instructions gives seen = 2 | 4 = 6, with id left at 0. Unknown indices throw
                // UnknownFieldException.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        instructions = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        return ToneDto(seen, id, name, instructions, null)
    }

    override fun serialize(encoder: Encoder, value: ToneDto) {
        val composite = encoder.beginStructure(descriptor)
        ToneDto.`write$Self$network_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
