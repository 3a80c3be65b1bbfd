// Uses the serialization library's published internal exception and the model's generated members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.SupportedMediaMimeTypesDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes SupportedMediaMimeTypesDto as three nullable string lists: images, videos and
 * audios. Each is marked optional in the descriptor, so an input may hold any subset of them.
 */
@InternalSerializationApi
public object SupportedMediaMimeTypesDtoSerializer : GeneratedSerializer<SupportedMediaMimeTypesDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.SupportedMediaMimeTypesDto",
            this, 3).apply {
            addElement("images", true)
            addElement("videos", true)
            addElement("audios", true)
        }

    /**
     * Each of the DTO's three `$childSerializers` entries is read through `.value`, cast to
     * KSerializer<Any> and wrapped with nullable. This matches the
     * decodeNullableSerializableElement calls that read indexes 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = SupportedMediaMimeTypesDto.`$childSerializers`.let {
        arrayOf(
            (it[0].value as KSerializer<Any>).nullable,
            (it[1].value as KSerializer<Any>).nullable,
            (it[2].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): SupportedMediaMimeTypesDto {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        // These entries are reused for decoding so that the list serializers match the ones
        // childSerializers reports.
        val serializers = SupportedMediaMimeTypesDto.`$childSerializers`
        val images: List<String>?
        val videos: List<String>?
        val audios: List<String>?
        // Bit mask of the elements that were present in the input
        var flags = 0

        // A sequential decoder supplies all three elements in order, so the mask is set to 7
        // (binary 111) after reading them.
        if (structure.decodeSequentially()) {
            images = structure.decodeNullableSerializableElement(descriptor, 0,
                serializers[0].value as DeserializationStrategy<List<String>?>, null)
            videos = structure.decodeNullableSerializableElement(descriptor, 1,
                serializers[1].value as DeserializationStrategy<List<String>?>, null)
            audios = structure.decodeNullableSerializableElement(descriptor, 2,
                serializers[2].value as DeserializationStrategy<List<String>?>, null)
            flags = 7
        } else {
            // All three start as null. An element that never arrives stays null with its bit
            // clear, so the mask separates an absent list from one given explicitly as null.
            var decodedImages: List<String>? = null
            var decodedVideos: List<String>? = null
            var decodedAudios: List<String>? = null
            // The loop runs until DECODE_DONE, and each index ORs in 1 shl index. For example, an
            // input with images and audios yields 1 or 4 = 5.
            loop@ while (true) {
                val index = structure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The list read so far is handed back as the previous value, so a repeated
                        // key reaches the decoder together with the earlier list.
                        decodedImages = structure.decodeNullableSerializableElement(descriptor, 0,
                            serializers[0].value as DeserializationStrategy<List<String>?>, decodedImages)
                        flags = flags or 1
                    }
                    1 -> {
                        decodedVideos = structure.decodeNullableSerializableElement(descriptor, 1,
                            serializers[1].value as DeserializationStrategy<List<String>?>, decodedVideos)
                        flags = flags or 2
                    }
                    2 -> {
                        decodedAudios = structure.decodeNullableSerializableElement(descriptor, 2,
                            serializers[2].value as DeserializationStrategy<List<String>?>, decodedAudios)
                        flags = flags or 4
                    }
                    // Unknown indexes, including negative codes other than DECODE_DONE, throw
                    // UnknownFieldException carrying the index.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            images = decodedImages
            videos = decodedVideos
            audios = decodedAudios
        }
        // endStructure closes the structure opened above before the constructor runs. The
        // constructor then gets the mask as its first argument and null as its last.
        structure.endStructure(descriptor)
        return SupportedMediaMimeTypesDto(flags, images, videos, audios, null)
    }

    /**
     * Writing is left to the DTO's `write$Self$network_release`, bracketed by beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: SupportedMediaMimeTypesDto) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        SupportedMediaMimeTypesDto.`write$Self$network_release`(value, structure, descriptor)
        structure.endStructure(descriptor)
    }
}
