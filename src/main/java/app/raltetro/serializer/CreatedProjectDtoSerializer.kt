/*
 * Reads and writes the nested created-project object, whose only element is the Long "id", and
 * serves as the element serializer for "project" in CreateProjectResponseDtoSerializer.
 * deserialize fills id and a one-bit mask, either in one sequential read or by looping over
 * element indices until the decoder reports the end. serialize delegates to the DTO's write$Self.
 */
package app.raltetro.serializer

import com.lanrovo.core.network.raltetro.model.CreatedProjectDto
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CreatedProjectDtoSerializer : GeneratedSerializer<CreatedProjectDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.model.CreatedProjectDto",
        this,
        1
    ).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): CreatedProjectDto {
        return decoder.decodeStructure(descriptor) {
            // Bit set of the elements that were decoded
            var seen: Int
            // A Long cannot be null, so id starts at 0; if "id" never arrives the 0 remains and
            // only seen, still 0, records the absence.
            var id = 0L

            if (decodeSequentially()) {
                id = decodeLongElement(descriptor, 0)
                seen = 1
            } else {
                seen = 0
                while (true) {
                    val i = decodeElementIndex(descriptor)
                    // DECODE_DONE ends the object; any index other than 0 falls to the else branch
                    // and throws UnknownFieldException.
                    if (i == CompositeDecoder.DECODE_DONE) break

                    when (i) {
                        0 -> {
                            // A repeated "id" key overwrites the earlier value and leaves seen at
                            // 1.
                            id = decodeLongElement(descriptor, 0)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Because seen travels with id, seen 1 with id 0 means an explicit zero, while seen 0
            // means the key was missing.
            return@decodeStructure CreatedProjectDto(seen, id, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CreatedProjectDto) {
        encoder.encodeStructure(descriptor) {
            CreatedProjectDto.`write$Self`(value, this, descriptor)
        }
    }
}
