/*
 * Converts UserExportDto to and from kotlinx.serialization formats as ten required elements: id, a
 * Long projectId, duration, four strings for file name and paths, then width, height and quality.
 * serialize wraps the DTO's write$Self in beginStructure and endStructure. deserialize reads
 * elements by index into locals and records each read as a bit in bitMask0. It then passes the
 * mask and the values to the constructor. The descriptor, childSerializers and both decode
 * branches share each element's index, so adding or moving an element means changing all four
 * places together.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.UserExportDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserExportDtoSerializer : GeneratedSerializer<UserExportDto> {
    /**
     * No element is optional here, so all ten are expected in the input.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.UserExportDto", this, 10) {
            init {
                addElement("id", isOptional = false)
                addElement("projectId", isOptional = false)
                addElement("duration", isOptional = false)
                addElement("fileName", isOptional = false)
                addElement("thumbnailPath", isOptional = false)
                addElement("thumbnailVideo", isOptional = false)
                addElement("filePath", isOptional = false)
                addElement("width", isOptional = false)
                addElement("height", isOptional = false)
                addElement("quality", isOptional = false)
            }

        }

    /**
     * Every serializer here is non-nullable. This matches the plain decodeIntElement,
     * decodeLongElement and decodeStringElement calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer,
        LongSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun serialize(encoder: Encoder, `value`: UserExportDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        UserExportDto.`write$Self`(`value`, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserExportDto {
        var readAll: Boolean = true
        // One bit per element that was read from the input.
        var bitMask0: Int = 0
        // Numbers start at 0 and strings at null. These placeholders reach the constructor only
        // for elements that were never read, and those elements' bits stay clear.
        var id: Int = 0
        var projectId: Long = 0L
        var duration: Int = 0
        var fileName: String? = null
        var thumbnailPath: String? = null
        var thumbnailVideo: String? = null
        var filePath: String? = null
        var width: Int = 0
        var height: Int = 0
        var quality: Int = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats supply all ten elements in order, so the mask ends at 1023, with bits
        // 0 to 9 set.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            bitMask0 = 1 or bitMask0
            projectId = compositeDecoder.decodeLongElement(descriptor, 1)
            bitMask0 = 2 or bitMask0
            duration = compositeDecoder.decodeIntElement(descriptor, 2)
            bitMask0 = 4 or bitMask0
            fileName = compositeDecoder.decodeStringElement(descriptor, 3)
            bitMask0 = 8 or bitMask0
            thumbnailPath = compositeDecoder.decodeStringElement(descriptor, 4)
            bitMask0 = 16 or bitMask0
            thumbnailVideo = compositeDecoder.decodeStringElement(descriptor, 5)
            bitMask0 = 32 or bitMask0
            filePath = compositeDecoder.decodeStringElement(descriptor, 6)
            bitMask0 = 64 or bitMask0
            width = compositeDecoder.decodeIntElement(descriptor, 7)
            bitMask0 = 128 or bitMask0
            height = compositeDecoder.decodeIntElement(descriptor, 8)
            bitMask0 = 256 or bitMask0
            quality = compositeDecoder.decodeIntElement(descriptor, 9)
            bitMask0 = 512 or bitMask0
        } else {
            while (readAll) {
                // The loop ends on -1. Indices above 9 throw UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readAll = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        bitMask0 = 1 or bitMask0
                    }

                    1 -> {
                        // projectId is the only Long element. It is read with decodeLongElement to
                        // match LongSerializer at index 1.
                        projectId = compositeDecoder.decodeLongElement(descriptor, 1)
                        bitMask0 = 2 or bitMask0
                    }

                    2 -> {
                        duration = compositeDecoder.decodeIntElement(descriptor, 2)
                        bitMask0 = 4 or bitMask0
                    }

                    3 -> {
                        fileName = compositeDecoder.decodeStringElement(descriptor, 3)
                        bitMask0 = 8 or bitMask0
                    }

                    4 -> {
                        thumbnailPath = compositeDecoder.decodeStringElement(descriptor, 4)
                        bitMask0 = 16 or bitMask0
                    }

                    5 -> {
                        thumbnailVideo = compositeDecoder.decodeStringElement(descriptor, 5)
                        bitMask0 = 32 or bitMask0
                    }

                    6 -> {
                        filePath = compositeDecoder.decodeStringElement(descriptor, 6)
                        bitMask0 = 64 or bitMask0
                    }

                    7 -> {
                        // Width, height and quality own the values 128, 256 and 512. Input missing
                        // only quality leaves the mask at 1023 - 512 = 511.
                        width = compositeDecoder.decodeIntElement(descriptor, 7)
                        bitMask0 = 128 or bitMask0
                    }

                    8 -> {
                        height = compositeDecoder.decodeIntElement(descriptor, 8)
                        bitMask0 = 256 or bitMask0
                    }

                    9 -> {
                        quality = compositeDecoder.decodeIntElement(descriptor, 9)
                        bitMask0 = 512 or bitMask0
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the ten values in descriptor order, then a trailing null.
        return UserExportDto(bitMask0, id, projectId, duration, fileName, thumbnailPath, thumbnailVideo, filePath, width, height, quality, null)
    }
}
