/*
 * Converts TemplateThumbnailDto to and from kotlinx.serialization formats as four optional,
 * nullable string elements holding JPEG and WebP file paths at 1x and 2x. serialize delegates
 * writing to the DTO's write$Self between beginStructure and endStructure. deserialize reads by
 * index and passes the values, plus a bit mask of which arrived, to the constructor. Indices 0 to
 * 3 must keep the same meaning in the descriptor, childSerializers and both decode branches.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.TemplateThumbnailDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TemplateThumbnailDtoSerializer : GeneratedSerializer<TemplateThumbnailDto> {
    /**
     * All four elements are optional, so an empty object is acceptable input.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateThumbnailDto", this, 4) {
            init {
                addElement("filePath_1x_jpeg", isOptional = true)
                addElement("filePath_2x_jpeg", isOptional = true)
                addElement("filePath_1x_webp", isOptional = true)
                addElement("filePath_2x_webp", isOptional = true)
            }

        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, `value`: TemplateThumbnailDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        TemplateThumbnailDto.`write$Self`(`value`, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TemplateThumbnailDto {
        var readAll: Boolean = true
        // One bit per element that was read from the input.
        var bitMask0: Int = 0
        // Every local starts null, and an element absent from the input keeps that value.
        var filePath1xJpeg: String? = null
        var filePath2xJpeg: String? = null
        var filePath1xWebp: String? = null
        var filePath2xWebp: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In the sequential path all four are read in order, and the mask ends at 15.
        if (compositeDecoder.decodeSequentially()) {
            filePath1xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            bitMask0 = 1 or bitMask0
            filePath2xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            bitMask0 = 2 or bitMask0
            filePath1xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            bitMask0 = 4 or bitMask0
            filePath2xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            bitMask0 = 8 or bitMask0
        } else {
            while (readAll) {
                // The loop stops on -1. Any index above 3 throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readAll = false
                    0 -> {
                        filePath1xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, filePath1xJpeg)
                        bitMask0 = 1 or bitMask0
                    }

                    1 -> {
                        filePath2xJpeg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, filePath2xJpeg)
                        bitMask0 = 2 or bitMask0
                    }

                    2 -> {
                        // The 1x WebP path sets the value 4. For example, input with only the two
                        // WebP paths gives 4 or 8 = 12.
                        filePath1xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, filePath1xWebp)
                        bitMask0 = 4 or bitMask0
                    }

                    3 -> {
                        filePath2xWebp = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, filePath2xWebp)
                        bitMask0 = 8 or bitMask0
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A mask of 0 means no path arrived at all. A path sent as explicit null still has its bit
        // set.
        return TemplateThumbnailDto(bitMask0, filePath1xJpeg, filePath2xJpeg, filePath1xWebp, filePath2xWebp, null)
    }
}
