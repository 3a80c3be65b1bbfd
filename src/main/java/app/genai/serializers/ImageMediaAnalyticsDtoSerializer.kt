/*
 * Converts ImageMediaAnalyticsDto to and from a ten-element structure of eight strings, one
 * Boolean and one Long. The descriptor fixes each element's name and index. childSerializers lists
 * the element serializers in that same index order. deserialize reads elements by those indices
 * and records which ones arrived in a bitmask that it hands to the DTO constructor. serialize
 * hands the field writing to the DTO's own write$Self between beginStructure and endStructure, so
 * reading and writing share one descriptor.
 */
package app.genai.serializers

import com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImageMediaAnalyticsDtoSerializer : GeneratedSerializer<ImageMediaAnalyticsDto> {
    /**
     * Element indices 0 to 9 follow the addElement order below. They must match the indices in
     * childSerializers and deserialize and the bit positions of the seen mask. The false flag
     * marks every element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto", this, 10).apply {
            addElement("name", false)
            addElement("description", false)
            addElement("styleName", false)
            addElement("styleDescription", false)
            addElement("isVideoStyleSuitable", false)
            addElement("aspectRatio", false)
            addElement("id", false)
            addElement("mediaSource", false)
            addElement("assetId", false)
            addElement("url", false)
        }

    /**
     * Entry i is the serializer for descriptor element i, so index 4 is the Boolean
     * isVideoStyleSuitable and index 8 the Long assetId. Reordering this list without the
     * descriptor would pair elements with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer(),
    )

    /**
     * Reads one structure and returns the DTO built from whatever elements were decoded plus the
     * mask of which ones they were. An element index outside 0 to 9 aborts with
     * UnknownFieldException before endStructure is reached.
     */
    override fun deserialize(decoder: Decoder): ImageMediaAnalyticsDto {
        val dec = decoder.beginStructure(descriptor)
        // One bit per decoded element; the constructor reports the missing ones
        var seen = 0
        var name: String
        var description: String
        var styleName: String
        var styleDescription: String
        var isVideoStyleSuitable: Boolean
        var aspectRatio: String
        var id: String
        var mediaSource: String
        var assetId: Long
        var url: String
        // In sequential mode the decoder guarantees every element in index order, so all ten are
        // read directly without asking for indices.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            description = dec.decodeStringElement(descriptor, 1)
            styleName = dec.decodeStringElement(descriptor, 2)
            styleDescription = dec.decodeStringElement(descriptor, 3)
            isVideoStyleSuitable = dec.decodeBooleanElement(descriptor, 4)
            aspectRatio = dec.decodeStringElement(descriptor, 5)
            id = dec.decodeStringElement(descriptor, 6)
            mediaSource = dec.decodeStringElement(descriptor, 7)
            assetId = dec.decodeLongElement(descriptor, 8)
            url = dec.decodeStringElement(descriptor, 9)
            // 1023 is 2^10 - 1, with bits 0 through 9 set, which marks all ten elements as
            // present.
            seen = 1023
        } else {
            // These values only make the variables definitely assigned. A field absent from the
            // input keeps its placeholder, but its bit in seen stays clear.
            name = ""
            description = ""
            styleName = ""
            styleDescription = ""
            isVideoStyleSuitable = false
            aspectRatio = ""
            id = ""
            mediaSource = ""
            assetId = 0L
            url = ""
            var index = 0
            loop@ while (true) {
                // Each element sets bit 1 shl index, for example assetId at index 8 sets 0x100. A
                // repeated key overwrites the earlier value and sets the same bit again.
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE                     -> break@loop
                    0                               -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1                               -> {
                        description = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2                               -> {
                        styleName = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3                               -> {
                        styleDescription = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }

                    4                               -> {
                        isVideoStyleSuitable = dec.decodeBooleanElement(descriptor, 4)
                        seen = seen or 0x10
                    }

                    5                               -> {
                        aspectRatio = dec.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }

                    6                               -> {
                        id = dec.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }

                    7                               -> {
                        mediaSource = dec.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }

                    8                               -> {
                        assetId = dec.decodeLongElement(descriptor, 8)
                        seen = seen or 0x100
                    }

                    9                               -> {
                        url = dec.decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }

                    else                            -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure. It runs only after the sequential reads
        // finish or the loop ends on DECODE_DONE.
        dec.endStructure(descriptor)
        // seen is passed first, then the ten values in descriptor order. The trailing null fills
        // the constructor's final parameter.
        return ImageMediaAnalyticsDto(
            seen,
            name,
            description,
            styleName,
            styleDescription,
            isVideoStyleSuitable,
            aspectRatio,
            id,
            mediaSource,
            assetId,
            url,
            null,
        )
    }

    /**
     * beginStructure must come before write$Self emits the elements, and endStructure must come
     * after it, both against the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: ImageMediaAnalyticsDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ImageMediaAnalyticsDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
