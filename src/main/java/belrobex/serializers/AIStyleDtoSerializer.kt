/*
 * Converts AIStyleDto to and from any kotlinx.serialization format. It uses a six-element
 * descriptor: a Long id followed by five nullable strings. deserialize reads the elements either
 * sequentially or by decoder-reported index, sets one mask bit per field it reads, and hands the
 * mask and values to the AIStyleDto constructor. serialize delegates the writing to AIStyleDto
 * itself.
 */
package belrobex.serializers

import com.lanrovo.core.network.obmelio.model.AIStyleDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer, so formats can query childSerializers; one shared instance sits
 * in the companion.
 */
class AIStyleDtoSerializer : GeneratedSerializer<AIStyleDto> {
    /**
     * Element order fixes the indexes 0 to 5 that childSerializers and deserialize rely on; all
     * six are added with isOptional false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.obmelio.model.AIStyleDto", this, 6).apply {
            addElement("id", false)
            addElement("landscapeUrl", false)
            addElement("name", false)
            addElement("previewUrl", false)
            addElement("squarePreviewUrl", false)
            addElement("thumbnailUrl", false)
        }

    /**
     * One serializer per element in index order: the Long id is unwrapped, and the five string
     * elements are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable
        )
    }

    /**
     * Fills locals from the decoder, closes the structure, then builds the object with the mask of
     * fields seen.
     */
    override fun deserialize(decoder: Decoder): AIStyleDto {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the fields that were read
        var index = 0
        // stringId holds element 0, a Long read with decodeLongElement; if the input lacks it, it
        // stays 0L and bit 1 stays clear.
        var stringId: Long = 0L
        var landscapeUrl: String? = null
        var name: String? = null
        var previewUrl: String? = null
        var squarePreviewUrl: String? = null
        var thumbnailUrl: String? = null
        // The sequential path reads all six elements once in descriptor order, so no index lookup
        // is needed.
        if (dec.decodeSequentially()) {
            stringId = dec.decodeLongElement(descriptor, 0)
            landscapeUrl = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, landscapeUrl)
            name = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
            previewUrl = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, previewUrl)
            squarePreviewUrl = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, squarePreviewUrl)
            thumbnailUrl = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, thumbnailUrl)
            // 63 is 2^6 − 1, the six low bits set, meaning every field was read.
            index = 63
        } else {
            var done = false
            while (!done) {
                // Each case sets bit 1 << index; for example, input holding only id and name
                // yields 1 or 4 = 5. A duplicate key overwrites the earlier value, and an index
                // outside 0..5 throws UnknownFieldException.
                when (val element = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        stringId = dec.decodeLongElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        landscapeUrl = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, landscapeUrl)
                        index = index or 2
                    }
                    2 -> {
                        name = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
                        index = index or 4
                    }
                    3 -> {
                        previewUrl = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, previewUrl)
                        index = index or 8
                    }
                    4 -> {
                        squarePreviewUrl =
                            dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, squarePreviewUrl)
                        index = index or 16
                    }
                    5 -> {
                        thumbnailUrl = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, thumbnailUrl)
                        index = index or 32
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        // Reached on both paths, so a decode that succeeds always closes what beginStructure
        // opened.
        dec.endStructure(descriptor)
        // Arguments follow the mask, then descriptor order, then null as the last argument.
        return AIStyleDto(index, stringId, landscapeUrl, name, previewUrl, squarePreviewUrl, thumbnailUrl, null)
    }

    /**
     * Field writes are delegated to AIStyleDto's write$Self$network_release between beginStructure
     * and endStructure.
     */
    override fun serialize(encoder: Encoder, value: AIStyleDto) {
        val enc = encoder.beginStructure(descriptor)
        AIStyleDto.`write$Self$network_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    companion object {
        /**
         * A stateless shared instance, reusable across calls.
         */
        val INSTANCE: AIStyleDtoSerializer = AIStyleDtoSerializer()
    }

}
