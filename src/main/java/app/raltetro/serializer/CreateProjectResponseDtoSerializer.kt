/*
 * Converts a create-project response, which holds one nested "project" object, to and from any
 * kotlinx.serialization format. The descriptor declares that single element, childSerializers
 * gives CreatedProjectDtoSerializer for it, and deserialize hands the nested object to that
 * serializer before building the DTO with a bitmask of what arrived. serialize passes the value to
 * the DTO's own write$Self with the same descriptor.
 */
package app.raltetro.serializer

import com.lanrovo.core.network.raltetro.model.CreateProjectResponseDto
import com.lanrovo.core.network.raltetro.model.CreatedProjectDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CreateProjectResponseDtoSerializer : GeneratedSerializer<CreateProjectResponseDto> {
    /**
     * The count 1 must equal the number of addElement calls below, and this serializer is passed
     * in so the descriptor can take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.raltetro.model.CreateProjectResponseDto",
        this,
        1
    ).apply {
        addElement("project", false)
    }

    /**
     * Position 0 here must stay paired with the "project" element, because element serializers are
     * matched by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CreatedProjectDtoSerializer)

    override fun deserialize(decoder: Decoder): CreateProjectResponseDto {
        return decoder.decodeStructure(descriptor) {
            // Bit set of the elements that were decoded
            var seen: Int
            var project: CreatedProjectDto? = null

            // A sequential decoder supplies every element in index order, so the one element is
            // read directly and its bit set without asking for indices.
            if (decodeSequentially()) {
                project = decodeSerializableElement(descriptor, 0, CreatedProjectDtoSerializer, project)
                seen = 1
            } else {
                seen = 0
                while (true) {
                    val i = decodeElementIndex(descriptor)
                    if (i == CompositeDecoder.DECODE_DONE) break

                    when (i) {
                        0 -> {
                            project = decodeSerializableElement(descriptor, 0, CreatedProjectDtoSerializer, project)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // seen is 1 when "project" was read and 0 when the key never appeared, leaving project
            // null; the constructor receives both.
            return@decodeStructure CreateProjectResponseDto(seen, project, null)
        }
    }

    override fun serialize(encoder: Encoder, value: CreateProjectResponseDto) {
        encoder.encodeStructure(descriptor) {
            CreateProjectResponseDto.`write$Self`(value, this, descriptor)
        }
    }
}
