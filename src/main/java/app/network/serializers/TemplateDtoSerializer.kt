/*
 * Converts TemplateDto values to and from any kotlinx.serialization format by describing their 25
 * serial elements. The descriptor fixes each element's name and index. childSerializers lists one
 * serializer per index in that same order. deserialize reads elements by those indices into local
 * variables and records each one seen as a bit in a mask that it hands to TemplateDto's
 * constructor, while serialize delegates field writing to TemplateDto's write$Self between
 * beginStructure and endStructure. Any change to element order has to be made in the descriptor,
 * childSerializers, both decode paths and the mask bits together.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.TemplateDto
import com.lanrovo.core.network.templates.model.TemplateThumbnailDto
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
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object TemplateDtoSerializer : GeneratedSerializer<TemplateDto> {
    /**
     * The serial name and the count 25 must agree with what write$Self and the TemplateDto
     * constructor expect. The position of each addElement call is the element index used by every
     * decode branch, and index n owns bit 1 shl n in bitMask0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateDto", this, 25).apply {
            // Non-optional does not mean non-null: description, durations, duration, favorite,
            // title, videoUrl and cfUid are non-optional yet decode through nullable serializers,
            // so a present element may carry null.
            addElement("description", isOptional = false)
            addElement("durations", isOptional = false)
            addElement("duration", isOptional = false)
            addElement("favorite", isOptional = false)
            addElement("id", isOptional = false)
            addElement("templateId", isOptional = true)
            addElement("numberOfScreens", isOptional = true)
            addElement("type", isOptional = true)
            addElement("rendCount", isOptional = true)
            addElement("title", isOptional = false)
            addElement("videoUrl", isOptional = false)
            addElement("orderNum", isOptional = true)
            addElement("maxQuality", isOptional = true)
            addElement("previewUrl", isOptional = true)
            addElement("previewVideoLowQuality", isOptional = true)
            addElement("isPremium", isOptional = true)
            addElement("hasPremiumScreens", isOptional = true)
            addElement("aspectRatio", isOptional = true)
            addElement("thumbnailLook", isOptional = true)
            addElement("thumbnail", isOptional = true)
            // The serial names thumbnail_16_9 and thumbnail_original differ from the variables
            // thumbnail16x9 and thumbnailOriginal. They are matched by index (20 and 22), not by
            // name.
            addElement("thumbnail_16_9", isOptional = true)
            addElement("maxDuration", isOptional = true)
            addElement("thumbnail_original", isOptional = true)
            addElement("previewVideo", isOptional = true)
            // cfUid is the last element, index 24, which is why the full presence mask for this
            // descriptor spans 25 bits.
            addElement("cfUid", isOptional = false)
        }

    /**
     * Entry n must be the serializer for element n. Nullable wrappers mark elements that may hold
     * null, while the plain entries at indices 4, 11, 12, 15, 16 and 17 match the primitive decode
     * calls used for those indices in deserialize. The suppression covers the unchecked cast of
     * the durations serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (TemplateDto.`$childSerializers`[1].value as KSerializer<List<*>>).nullable,
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        Long.serializer(),
        Long.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        TemplateThumbnailDtoSerializer.nullable,
        Long.serializer().nullable,
        TemplateThumbnailDtoSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Reads either every element in fixed order or element by element until DECODE_DONE, then
     * builds TemplateDto from the collected values plus the presence mask. The suppression covers
     * the durations cast repeated in both paths.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TemplateDto {
        // beginStructure must come before any element read and be matched by endStructure after
        // decoding. All element reads go through the returned decoder.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Held once so both decode paths reuse the serializer TemplateDto keeps for durations,
        // taken from index 1 of that array through .value.
        val templateSerializers = TemplateDto.`$childSerializers`
        // one bit per element that was read
        var bitMask0 = 0
        // <editor-fold defaultstate="collapsed" desc="Generated generated vars">
        var description: String? = null
        // Nullable variables start as null, so an element absent from the input reaches the
        // constructor as null with its mask bit clear.
        var durations: List<*>? = null
        var duration: Long? = null
        var favorite: Boolean? = null
        // id, orderNum, maxQuality, isPremium and hasPremiumScreens start from primitive
        // placeholders (0L, 0, false). If the element is absent, the placeholder stays, and only
        // the clear mask bit shows that it was never read.
        var id = 0L
        var templateId: Long? = null
        var numberOfScreens: Int? = null
        var type: String? = null
        var rendCount: Int? = null
        var title: String? = null
        var videoUrl: String? = null
        var orderNum = 0
        var maxQuality = 0
        var previewUrl: String? = null
        var previewVideoLowQuality: String? = null
        var isPremium = false
        var hasPremiumScreens = false
        // aspectRatio is declared nullable but is only assigned from decodeStringElement, which
        // returns a non-null String. It stays null only when the element is absent.
        var aspectRatio: String? = null
        var thumbnailLook: String? = null
        var thumbnail: String? = null
        // Decoded with TemplateThumbnailDtoSerializer, as is thumbnailOriginal at index 22.
        var thumbnail16x9: TemplateThumbnailDto? = null
        var maxDuration: Long? = null
        var thumbnailOriginal: TemplateThumbnailDto? = null
        var previewVideo: String? = null
        var cfUid: String? = null
        // </editor-fold>
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            // Reached only for formats that report all elements will arrive in descriptor order.
            // Each index 0 through 24 is read exactly once with no index lookup, and null is
            // passed as the previous value because nothing has been read yet.
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            durations = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, templateSerializers[1].value as KSerializer<List<*>>, null)
            duration = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            favorite = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            // Index 4 uses a primitive decode, so id cannot come back null on this path.
            id = compositeDecoder.decodeLongElement(descriptor, 4)
            templateId = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
            numberOfScreens = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            type = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            rendCount = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), null)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            videoUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            orderNum = compositeDecoder.decodeIntElement(descriptor, 11)
            maxQuality = compositeDecoder.decodeIntElement(descriptor, 12)
            previewUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            previewVideoLowQuality = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
            isPremium = compositeDecoder.decodeBooleanElement(descriptor, 15)
            hasPremiumScreens = compositeDecoder.decodeBooleanElement(descriptor, 16)
            // This call returns a non-null String, so aspectRatio cannot be decoded as null here,
            // unlike the nullable elements around it.
            aspectRatio = compositeDecoder.decodeStringElement(descriptor, 17)
            thumbnailLook = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
            thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, String.serializer(), null)
            thumbnail16x9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, TemplateThumbnailDtoSerializer, null)
            maxDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, Long.serializer(), null)
            thumbnailOriginal = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, TemplateThumbnailDtoSerializer, null)
            previewVideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), null)
            cfUid = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, String.serializer(), null)
            // 33554431 is 0x1FFFFFF, that is 2 to the 25th minus 1, with all 25 low bits set. It
            // marks every element as read because this path reads them all.
            bitMask0 = 33554431
        } else {
            // <editor-fold defaultstate="collapsed" desc="Generated decoder loop">
            //ciklas ejis
            loop@ while (true) {
                // decodeElementIndex returns the descriptor index of the next element in whatever
                // order the input holds it, or DECODE_DONE at the end. Any other value, including
                // sentinels such as UNKNOWN_NAME or an index above 24, falls through to
                // UnknownFieldException.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    // This is the only normal exit from the loop; endStructure follows it.
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    // Each branch decodes into its variable and ORs in bit 1 shl i. A repeated
                    // element is decoded again with the current value passed as the previous
                    // value, the variable takes the newer result, and the bit simply stays set.
                    0 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), description)
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> {
                        durations = compositeDecoder.decodeNullableSerializableElement(descriptor, i, templateSerializers[1].value as KSerializer<List<*>>, durations)
                        bitMask0 = bitMask0 or 0x2
                    }

                    2 -> {
                        duration = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Long.serializer(), duration)
                        bitMask0 = bitMask0 or 0x4
                    }

                    3 -> {
                        favorite = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), favorite)
                        bitMask0 = bitMask0 or 0x8
                    }

                    4 -> {
                        // Primitive decode with no previous-value argument, so a repeated id
                        // overwrites the earlier one.
                        id = compositeDecoder.decodeLongElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x10
                    }

                    5 -> {
                        templateId = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Long.serializer(), templateId)
                        bitMask0 = bitMask0 or 0x20
                    }

                    6 -> {
                        numberOfScreens = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Int.serializer(), numberOfScreens)
                        bitMask0 = bitMask0 or 0x40
                    }

                    7 -> {
                        type = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), type)
                        bitMask0 = bitMask0 or 0x80
                    }

                    8 -> {
                        rendCount = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Int.serializer(), rendCount)
                        bitMask0 = bitMask0 or 0x100
                    }

                    9 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), title)
                        bitMask0 = bitMask0 or 0x200
                    }

                    10 -> {
                        videoUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), videoUrl)
                        bitMask0 = bitMask0 or 0x400
                    }

                    11 -> {
                        orderNum = compositeDecoder.decodeIntElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x800
                    }

                    12 -> {
                        maxQuality = compositeDecoder.decodeIntElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x1000
                    }

                    13 -> {
                        previewUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), previewUrl)
                        bitMask0 = bitMask0 or 0x2000
                    }

                    14 -> {
                        previewVideoLowQuality = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), previewVideoLowQuality)
                        bitMask0 = bitMask0 or 0x4000
                    }

                    15 -> {
                        isPremium = compositeDecoder.decodeBooleanElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x8000
                    }

                    16 -> {
                        hasPremiumScreens = compositeDecoder.decodeBooleanElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x10000
                    }

                    17 -> {
                        // aspectRatio also takes no previous value here, so a repeated key
                        // replaces it outright.
                        aspectRatio = compositeDecoder.decodeStringElement(descriptor, i)
                        bitMask0 = bitMask0 or 0x20000
                    }

                    18 -> {
                        thumbnailLook = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), thumbnailLook)
                        bitMask0 = bitMask0 or 0x40000
                    }

                    19 -> {
                        thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), thumbnail)
                        bitMask0 = bitMask0 or 0x80000
                    }

                    20 -> {
                        // For example, index 20 sets 0x100000, which is 1 shl 20.
                        thumbnail16x9 = compositeDecoder.decodeNullableSerializableElement(descriptor, i, TemplateThumbnailDtoSerializer, thumbnail16x9)
                        bitMask0 = bitMask0 or 0x100000
                    }

                    21 -> {
                        maxDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Long.serializer(), maxDuration)
                        bitMask0 = bitMask0 or 0x200000
                    }

                    22 -> {
                        thumbnailOriginal = compositeDecoder.decodeNullableSerializableElement(descriptor, i, TemplateThumbnailDtoSerializer, thumbnailOriginal)
                        bitMask0 = bitMask0 or 0x400000
                    }

                    23 -> {
                        previewVideo = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), previewVideo)
                        bitMask0 = bitMask0 or 0x800000
                    }

                    24 -> {
                        cfUid = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), cfUid)
                        // Index 24 sets 0x1000000 (1 shl 24), the highest bit used. With every
                        // branch hit, the mask reaches 0x1FFFFFF, the same value the sequential
                        // path assigns.
                        bitMask0 = bitMask0 or 0x1000000
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // </editor-fold>
        }
        // Called only after the last element is read, so the format can close the structure opened
        // by beginStructure.
        compositeDecoder.endStructure(descriptor)
        // The first argument is the presence mask, which lets the constructor tell absent elements
        // from ones decoded as null or left at their placeholders. The remaining arguments follow
        // descriptor index order.
        return TemplateDto(
            bitMask0,
            description,
            durations,
            duration,
            favorite,
            id,
            templateId,
            numberOfScreens,
            type,
            rendCount,
            title,
            videoUrl,
            orderNum,
            maxQuality,
            previewUrl,
            previewVideoLowQuality,
            isPremium,
            hasPremiumScreens,
            aspectRatio,
            thumbnailLook,
            thumbnail,
            thumbnail16x9,
            maxDuration,
            thumbnailOriginal,
            previewVideo,
            cfUid,
            null
        )
    }

    /**
     * Uses the same descriptor as deserialize, so output written here is read back through the
     * same index mapping.
     */
    override fun serialize(encoder: Encoder, value: TemplateDto) {
        // write$Self must run between this call and endStructure. It emits TemplateDto's elements
        // through compositeEncoder using this descriptor's indices.
        val compositeEncoder = encoder.beginStructure(descriptor)
        //entitijos perdavimo funkcija
        TemplateDto.`write$Self`(value, compositeEncoder, descriptor)
        // Closes the structure opened by beginStructure so the encoder can finish this object.
        compositeEncoder.endStructure(descriptor)
    }
}
