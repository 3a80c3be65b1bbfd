/*
 * Converts ImageMediaAnalyticsDto to and from any kotlinx.serialization format using a fixed
 * layout of ten elements. The descriptor gives each field its name and index, and childSerializers
 * lists the matching element serializers in the same order. deserialize reads the elements either
 * in one ordered pass or by index, recording each read in a bit mask. serialize hands the
 * structure encoder to the DTO's own write function. Indices 0 to 9 must agree across the
 * descriptor, childSerializers, both decode paths and the mask bits.
 */
package genai

import com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto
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

object ImageMediaAnalyticsDtoSerializer : GeneratedSerializer<ImageMediaAnalyticsDto> {
    /**
     * Element order here defines indices 0 to 9, which every decode call below relies on. All ten
     * are registered with isOptional false, and the count of 10 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto", this, 10).apply {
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
     * One serializer per descriptor index, in the same order. Index 4 (isVideoStyleSuitable) is
     * Boolean, index 8 (assetId) is Long, and the rest are String.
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
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ImageMediaAnalyticsDto = decoder.decodeStructure(descriptor) {
        val struct: Boolean = true
        // Bit i is set once element i has been read, so the mask shows which of the ten fields the
        // input held. For example, input with only name and url gives 1 or 512 = 513.
        var bitMask0: Int = 0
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
        // When the format reports that it reads elements in declared order, all ten are read back
        // to back with no index lookup.
        if (decodeSequentially()) {
            name = decodeStringElement(descriptor, 0)
            description = decodeStringElement(descriptor, 1)
            styleName = decodeStringElement(descriptor, 2)
            styleDescription = decodeStringElement(descriptor, 3)
            isVideoStyleSuitable = decodeBooleanElement(descriptor, 4)
            aspectRatio = decodeStringElement(descriptor, 5)
            id = decodeStringElement(descriptor, 6)
            mediaSource = decodeStringElement(descriptor, 7)
            assetId = decodeLongElement(descriptor, 8)
            url = decodeStringElement(descriptor, 9)
            // 1023 is 2^10 - 1, so all ten bits are set, because the sequential path reads every
            // element.
            bitMask0 = 1023
        } else {
            var index: Int
            // Placeholders for elements the input never mentions; their bits stay clear in the
            // mask.
            name = ""
            description = ""
            styleName = ""
            styleDescription = ""
            isVideoStyleSuitable = false
            aspectRatio = ""
            id = ""
            mediaSource = ""
            assetId = 0
            url = ""
            // struct is always true, so the loop ends only at DECODE_DONE or when a decode call
            // throws.
            while (struct) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    name = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                } else if (index == 1) {
                    description = decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                } else if (index == 2) {
                    styleName = decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                } else if (index == 3) {
                    styleDescription = decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                } else if (index == 4) {
                    isVideoStyleSuitable = decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                } else if (index == 5) {
                    aspectRatio = decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                } else if (index == 6) {
                    id = decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                } else if (index == 7) {
                    mediaSource = decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                } else if (index == 8) {
                    assetId = decodeLongElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                } else if (index == 9) {
                    url = decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                } else {
                    // Any index other than DECODE_DONE or 0 to 9 stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Every value, including placeholders for absent elements, goes to the constructor
        // together with the mask as seen1.
        ImageMediaAnalyticsDto(
            name = name,
            description = description,
            styleName = styleName,
            styleDescription = styleDescription,
            isVideoStyleSuitable = isVideoStyleSuitable,
            aspectRatio = aspectRatio,
            id = id,
            mediaSource = mediaSource,
            assetId = assetId,
            url = url,
            seen1 = bitMask0,
            serializationConstructorMarker = null
        )
    }

    /**
     * encodeStructure opens the structure, lets the DTO's write$Self$network_release write the
     * value with this encoder and descriptor, and closes the structure afterwards.
     */
    override fun serialize(encoder: Encoder, value: ImageMediaAnalyticsDto) = encoder.encodeStructure(descriptor) {
        ImageMediaAnalyticsDto.`write$Self$network_release`(value, this, descriptor)
    }
}
