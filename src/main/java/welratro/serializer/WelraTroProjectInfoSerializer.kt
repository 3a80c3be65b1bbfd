/*
 * Reads and writes WelraTroProjectInfoDto as a three-element structure: a nullable status string,
 * a nullable projectId long and a nullable mediaItems list. descriptor fixes the element names and
 * indices, and childSerializers supplies one serializer per index in the same order. deserialize
 * collects the values and a bit mask of which ones were present before building the DTO, and
 * serialize hands the writing to the DTO itself.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package welratro.serializer

import com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [WelraTroProjectInfoDto] with the optional elements
 * "status", "projectId" and "mediaItems".
 */
object WelraTroProjectInfoSerializer : GeneratedSerializer<WelraTroProjectInfoDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto",
        this,
        3
    ).apply {
        // The true flag marks each element optional, so input missing any of them still decodes
        // and leaves that value null.
        addElement("status", true)
        addElement("projectId", true)
        addElement("mediaItems", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 takes its serializer from the DTO's own lazily held array, wrapped as nullable,
        // while indices 0 and 1 use the built-in String and Long serializers.
        val childSerializers = WelraTroProjectInfoDto.`$childSerializers`
        return arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            (childSerializers[2].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): WelraTroProjectInfoDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = WelraTroProjectInfoDto.`$childSerializers`
        var status: String? = null
        var projectId: Long? = null
        var mediaItems: List<*>? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        if (input.decodeSequentially()) {
            status = input.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            projectId = input.decodeNullableSerializableElement(desc, 1, Long.serializer(), null)
            mediaItems = input.decodeNullableSerializableElement(
                desc,
                2,
                childSerializers[2].value as DeserializationStrategy<List<*>?>,
                null
            )
            // In sequential mode all three elements are read in order, so every bit is set: 1 or 2
            // or 4 gives 7.
            seen = 7
        } else {
            var decoding = true
            while (decoding) {
                // Elements arrive in any order and any subset. For example, input with only
                // projectId and mediaItems sets seen to 2 or 4, which is 6, and status stays null.
                // The current value is passed as the previous value, so a repeated key is decoded
                // again over it.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        status = input.decodeNullableSerializableElement(desc, 0, String.serializer(), status)
                        seen = seen or 1
                    }
                    1 -> {
                        projectId = input.decodeNullableSerializableElement(desc, 1, Long.serializer(), projectId)
                        seen = seen or 2
                    }
                    2 -> {
                        mediaItems = input.decodeNullableSerializableElement(
                            desc,
                            2,
                            childSerializers[2].value as DeserializationStrategy<List<*>?>,
                            mediaItems
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        return WelraTroProjectInfoDto(seen, status, projectId, mediaItems, null)
    }

    override fun serialize(encoder: Encoder, value: WelraTroProjectInfoDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Writing of the elements is delegated to the DTO between beginStructure and endStructure.
        WelraTroProjectInfoDto.`write$Self$network_release`(value, output, desc)
        output.endStructure(desc)
    }
}
