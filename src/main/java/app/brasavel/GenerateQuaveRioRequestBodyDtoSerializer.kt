/*
 * Converts GenerateQuaveRioRequestBodyDto to and from kotlinx.serialization formats through a
 * descriptor of eight nullable elements. deserialize keeps one local per field and one Int mask,
 * where element i sets bit 1 shl i. It then passes the mask and all values to the mask-taking
 * constructor. serialize wraps the class's own static writer between beginStructure and
 * endStructure.
 */
package app.brasavel

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes GenerateQuaveRioRequestBodyDto as eight nullable fields. Element indexes
 * here must match childSerializers and the bit positions used when decoding.
 */
object GenerateQuaveRioRequestBodyDtoSerializer : GeneratedSerializer<GenerateQuaveRioRequestBodyDto> {
    /**
     * The serial name is the fully qualified class name. The count 8 must equal the number of
     * addElement calls, and each false flag marks that element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto", GenerateQuaveRioRequestBodyDtoSerializer, 8).apply {
        addElement("imageUrl", false)
        addElement("prompt", false)
        addElement("videoDurationSeconds", false)
        addElement("videoModel", false)
        addElement("aspectRatio", false)
        addElement("quality", false)
        addElement("meta", false)
        addElement("fastTrack", false)
    }

    public override fun serialize(encoder: Encoder, value: GenerateQuaveRioRequestBodyDto) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Which fields get written is decided inside the class's writer, which receives this same
        // descriptor.
        GenerateQuaveRioRequestBodyDto.`write$Self$network_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The order follows element indexes 0 to 7: the two Int fields sit at 2 and 5, meta at 6 uses
     * GenerateQuaveRioMetaSerializer, and fastTrack at 7 is Boolean.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, GenerateQuaveRioMetaSerializer.nullable, BooleanSerializer.nullable)

    public override fun deserialize(decoder: Decoder): GenerateQuaveRioRequestBodyDto {
        var imageUrl: String? = null
        var aspectRatio: String? = null
        var fastTrack: Boolean? = null
        var meta: GenerateQuaveRioMeta? = null
        var quality: Int? = null
        var videoModel: String? = null
        var videoDurationSeconds: Int? = null
        var prompt: String? = null
        // Bit mask of the elements that were read
        var bitMask0: Int = 0
        // The structure must be opened before any element is read, and it is closed only after the
        // last element has been handled.
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var decodeSequentially: Boolean = input.decodeSequentially()
        // Sequential formats supply all eight elements in declared order, so each is read once by
        // a fixed index. After this branch the mask is always 0xFF (255).
        if (decodeSequentially != false) {
            // The current local is passed as the previous value. The nullable read lets an
            // explicit null in the input come through as null.
            imageUrl = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, imageUrl)
            bitMask0 = bitMask0 or 1
            prompt = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, prompt)
            bitMask0 = bitMask0 or 2
            videoDurationSeconds = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, videoDurationSeconds)
            bitMask0 = bitMask0 or 4
            videoModel = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, videoModel)
            bitMask0 = bitMask0 or 8
            aspectRatio = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, aspectRatio)
            // Bit values double with the index: index 4 gives 0x10 (16), index 5 gives 0x20 (32)
            // and index 7 gives 128.
            bitMask0 = bitMask0 or 0x10
            quality = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, quality)
            bitMask0 = bitMask0 or 0x20
            meta = input.decodeNullableSerializableElement(descriptor, 6, GenerateQuaveRioMetaSerializer, meta)
            bitMask0 = bitMask0 or 0x40
            fastTrack = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, fastTrack)
            bitMask0 = bitMask0 or 128
        } else {
            var index: Int = 0
            // Indexes are read until the decoder returns -1 (CompositeDecoder.DECODE_DONE). Any
            // index outside 0..7 throws UnknownFieldException.
            while (index != -1) {
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decodeSequentially = false
                    0 -> {
                        // A key seen twice is decoded twice: the later value replaces the earlier
                        // one, and the bit stays set.
                        imageUrl = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, imageUrl)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        prompt = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, prompt)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        videoDurationSeconds = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, videoDurationSeconds)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        videoModel = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, videoModel)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        aspectRatio = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, aspectRatio)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        quality = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, quality)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        meta = input.decodeNullableSerializableElement(descriptor, 6, GenerateQuaveRioMetaSerializer, meta)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        fastTrack = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, fastTrack)
                        bitMask0 = bitMask0 or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // After the mask, the arguments follow element order, and the trailing null fills the
        // constructor's last parameter. Example: input with only prompt and fastTrack gives mask 2
        // or 128 = 130, with the other six fields null.
        return GenerateQuaveRioRequestBodyDto(bitMask0, imageUrl, prompt, videoDurationSeconds, videoModel, aspectRatio, quality, meta, fastTrack, null)
    }
}
