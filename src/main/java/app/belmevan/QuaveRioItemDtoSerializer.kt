/*
 * Converts QuaveRioItemDto to and from any kotlinx.serialization format by walking a fixed list of
 * twenty named elements. The descriptor fixes each element's name and index, serialize writes the
 * elements in that index order, and childSerializers gives the per-element serializer for each
 * index. deserialize reads elements either in one fixed sequence or in whatever order the decoder
 * reports them. It records each index it saw as a bit in an Int mask, then passes the mask and all
 * values to the DTO's constructor. The object holds no mutable state; all working values live
 * inside a single deserialize call.
 */
package app.belmevan

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for QuaveRioItemDto. Element indexes 0 to 19 must mean the same field in the
 * descriptor, serialize, childSerializers and deserialize. Reordering a field in only one of them
 * would silently write or read the wrong field.
 */
object QuaveRioItemDtoSerializer : GeneratedSerializer<QuaveRioItemDto> {
    /**
     * The serial name is the DTO's fully qualified class name, and 20 is the element count, which
     * must equal the number of addElement calls below. Passing this lets the descriptor take each
     * element's own descriptor from childSerializers, so a type change at one index has to be made
     * in that array too.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto",
        this,
        20,
    ).apply {
        // Every element is added with isOptional false, so the descriptor reports no element as
        // optional; id at index 0 is the only element whose value type is not nullable.
        addElement("id", false)
        addElement("aspectRatio", false)
        addElement("createdAt", false)
        addElement("externalVideoId", false)
        // height (index 4) and width (index 17) are the two Float elements; everywhere else in
        // this object those two indexes must use Float.serializer().
        addElement("height", false)
        addElement("imageUrl", false)
        addElement("prompt", false)
        addElement("status", false)
        addElement("type", false)
        addElement("updatedAt", false)
        // Indexes 10, 11, 13 and 14 (userId, videoDurationSeconds, videoSizeBytes, quality) are
        // Int elements; every other nullable element is a String.
        addElement("userId", false)
        addElement("videoDurationSeconds", false)
        addElement("videoModel", false)
        addElement("videoSizeBytes", false)
        addElement("quality", false)
        addElement("videoSource", false)
        addElement("videoUrl", false)
        addElement("width", false)
        addElement("failureReason", false)
        // thumbnail is the last element, index 19, so the highest mask bit used in deserialize is
        // 1 shl 19, written 0x00080000.
        addElement("thumbnail", false)
    }

    /**
     * Writes all twenty elements in index order, inside one structure that encodeStructure begins
     * and ends. Nothing here skips null or default values, so how a null is represented is left to
     * the encoder.
     */
    override fun serialize(
        encoder: Encoder,
        value: QuaveRioItemDto
    ) = encoder.encodeStructure(descriptor) {

        // id is a primitive Long and is written with encodeLongElement, not the nullable path used
        // for the other nineteen elements.
        encodeLongElement(
            descriptor = descriptor,
            index = 0,
            value = value.id,
        )

        // The nullable variant accepts a null value and leaves its representation to the encoder;
        // the non-null serializer passed here is used only when the value is present.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = String.serializer(),
            value = value.aspectRatio,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = String.serializer(),
            value = value.createdAt,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = String.serializer(),
            value = value.externalVideoId,
        )

        // Float here must match the Float entry at index 4 in childSerializers and in deserialize,
        // or the value written cannot be read back as the same type.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = Float.serializer(),
            value = value.height,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = String.serializer(),
            value = value.imageUrl,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 6,
            serializer = String.serializer(),
            value = value.prompt,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            serializer = String.serializer(),
            value = value.status,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 8,
            serializer = String.serializer(),
            value = value.type,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 9,
            serializer = String.serializer(),
            value = value.updatedAt,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 10,
            serializer = Int.serializer(),
            value = value.userId,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 11,
            serializer = Int.serializer(),
            value = value.videoDurationSeconds,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 12,
            serializer = String.serializer(),
            value = value.videoModel,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 13,
            serializer = Int.serializer(),
            value = value.videoSizeBytes,
        )

        // quality is written as a nullable Int at index 14, the same type its reader and
        // childSerializers entry use.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 14,
            serializer = Int.serializer(),
            value = value.quality,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 15,
            serializer = String.serializer(),
            value = value.videoSource,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 16,
            serializer = String.serializer(),
            value = value.videoUrl,
        )

        // In deserialize, width's presence is marked by bit 17, 0x00020000, which is 131072.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 17,
            serializer = Float.serializer(),
            value = value.width,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 18,
            serializer = String.serializer(),
            value = value.failureReason,
        )

        // This is the last write; encodeStructure closes the structure when this block returns, so
        // any new element must be written before this point and also added to the descriptor.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 19,
            serializer = String.serializer(),
            value = value.thumbnail,
        )

    }

    /**
     * Lists one serializer per index, 0 to 19, in descriptor order. The nullable wrappers mark
     * which elements accept null; index 0 is the lone non-nullable Long. The descriptor reads
     * element descriptors from this array, so its length must stay 20.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Float.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Float.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Builds a DTO from one structure, using a sequential path when the decoder allows it and an
     * index-driven loop otherwise. Both paths fill the same local variables and the same bitmask,
     * so the constructor call at the end does not depend on which path ran.
     */
    override fun deserialize(decoder: Decoder): QuaveRioItemDto = decoder.decodeStructure(descriptor) {

        // Holds id until it is read; if the input never contains index 0 this stays 0L, and each
        // nullable local below likewise stays null when its element is absent.
        var decodedLong = 0L
        var decodedAspectRatio: String? = null
        var decodedCreatedAt: String? = null
        var decodedExternalVideoId: String? = null
        var decodedHeight: Float? = null
        var decodedImageUrl: String? = null
        var decodedPrompt: String? = null
        var decodedStatus: String? = null
        var decodedType: String? = null
        var decodedUpdatedAt: String? = null
        var decodedUserId: Int? = null
        var decodedVideoDurationSeconds: Int? = null
        var decodedVideoModel: String? = null
        var decodedVideoSizeBytes: Int? = null
        var decodedQuality: Int? = null
        var decodedVideoSource: String? = null
        var decodedVideoUrl: String? = null
        var decodedWidth: Float? = null
        var decodedFailureReason: String? = null
        var decodedThumbnail: String? = null

        // one bit per element that was read
        var flagFilled: Int = 0

        // When decodeSequentially returns true the decoder promises every element in index order,
        // so each one is read exactly once, with no decodeElementIndex call and no DECODE_DONE
        // check; otherwise the loop in the else branch runs.
        if (decodeSequentially()) {

            // Primitive read for index 0; no null is possible here, unlike the nineteen calls that
            // follow.
            decodedLong = decodeLongElement(descriptor = descriptor, index = 0)
            // Bit n of the mask stands for element n: 0x00000001 is 1 shl 0 for id. An Int has 32
            // bits, so this single mask covers up to 32 elements; these twenty use bits 0 to 19.
            flagFilled = flagFilled or 0x00000001

            decodedAspectRatio = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = String.serializer(),
            )
            // Index 1 sets bit 1, value 2, so after the first two steps the mask is 0x3.
            flagFilled = flagFilled or 0x00000002

            decodedCreatedAt = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000004

            decodedExternalVideoId = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000008

            decodedHeight = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                deserializer = Float.serializer(),
            )
            // Index 4 sets 0x10, which is 1 shl 4 = 16.
            flagFilled = flagFilled or 0x00000010

            decodedImageUrl = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000020

            decodedPrompt = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000040

            decodedStatus = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000080

            decodedType = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000100

            decodedUpdatedAt = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00000200

            decodedUserId = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                deserializer = Int.serializer(),
            )
            flagFilled = flagFilled or 0x00000400

            decodedVideoDurationSeconds = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 11,
                deserializer = Int.serializer(),
            )
            flagFilled = flagFilled or 0x00000800

            decodedVideoModel = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 12,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00001000

            decodedVideoSizeBytes = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 13,
                deserializer = Int.serializer(),
            )
            flagFilled = flagFilled or 0x00002000

            decodedQuality = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 14,
                deserializer = Int.serializer(),
            )
            flagFilled = flagFilled or 0x00004000

            decodedVideoSource = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 15,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00008000

            decodedVideoUrl = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 16,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00010000

            decodedWidth = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 17,
                deserializer = Float.serializer(),
            )
            flagFilled = flagFilled or 0x00020000

            decodedFailureReason = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 18,
                deserializer = String.serializer(),
            )
            flagFilled = flagFilled or 0x00040000

            decodedThumbnail = decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 19,
                deserializer = String.serializer(),
            )
            // After this last step the mask is 0x000FFFFF (1048575), all twenty low bits set,
            // because this path reads every element.
            flagFilled = flagFilled or 0x00080000

        } else while (true) {

            // Returns the next element index found in the input, or CompositeDecoder.DECODE_DONE
            // once the structure has no more elements; elements may arrive in any order and some
            // may be missing.
            val index = decodeElementIndex(descriptor = descriptor)

            // Each branch reads one element with the same serializer as the sequential path and
            // ORs in that element's bit. An element that appears twice is decoded twice and the
            // later value is kept, while its bit simply stays set.
            when (index) {

                0 -> {

                    // Unlike the nullable elements, id takes no previousValue, so a repeated id
                    // just overwrites decodedLong.
                    decodedLong = decodeLongElement(
                        descriptor = descriptor,
                        index = 0,
                    )

                    flagFilled = flagFilled or 0x00000001
                }

                1 -> {

                    // previousValue passes in the value already read for this index so that a
                    // merging serializer could combine the two; String.serializer() does not
                    // merge, so a repeated element replaces the earlier value.
                    decodedAspectRatio = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = decodedAspectRatio,
                    )

                    flagFilled = flagFilled or 0x00000002
                }

                2 -> {

                    decodedCreatedAt = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = decodedCreatedAt,
                    )

                    flagFilled = flagFilled or 0x00000004
                }

                3 -> {

                    decodedExternalVideoId = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = decodedExternalVideoId,
                    )

                    flagFilled = flagFilled or 0x00000008
                }

                4 -> {

                    // Worked mask example: if the input holds only id and height, the loop ORs in
                    // 0x1 and 0x10, leaving flagFilled at 0x11, which is 17.
                    decodedHeight = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = Float.serializer(),
                        previousValue = decodedHeight,
                    )

                    flagFilled = flagFilled or 0x00000010
                }

                5 -> {

                    decodedImageUrl = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = String.serializer(),
                        previousValue = decodedImageUrl,
                    )

                    flagFilled = flagFilled or 0x00000020
                }

                6 -> {

                    decodedPrompt = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = String.serializer(),
                        previousValue = decodedPrompt,
                    )

                    flagFilled = flagFilled or 0x00000040
                }

                7 -> {

                    decodedStatus = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = String.serializer(),
                        previousValue = decodedStatus,
                    )

                    flagFilled = flagFilled or 0x00000080
                }

                8 -> {

                    decodedType = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = String.serializer(),
                        previousValue = decodedType,
                    )

                    flagFilled = flagFilled or 0x00000100
                }

                9 -> {

                    decodedUpdatedAt = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = String.serializer(),
                        previousValue = decodedUpdatedAt,
                    )

                    flagFilled = flagFilled or 0x00000200
                }

                10 -> {

                    decodedUserId = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = Int.serializer(),
                        previousValue = decodedUserId,
                    )

                    flagFilled = flagFilled or 0x00000400
                }

                11 -> {

                    decodedVideoDurationSeconds = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = Int.serializer(),
                        previousValue = decodedVideoDurationSeconds,
                    )

                    flagFilled = flagFilled or 0x00000800
                }

                12 -> {

                    decodedVideoModel = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = String.serializer(),
                        previousValue = decodedVideoModel,
                    )

                    flagFilled = flagFilled or 0x00001000
                }

                13 -> {

                    decodedVideoSizeBytes = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 13,
                        deserializer = Int.serializer(),
                        previousValue = decodedVideoSizeBytes,
                    )

                    flagFilled = flagFilled or 0x00002000
                }

                14 -> {

                    decodedQuality = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 14,
                        deserializer = Int.serializer(),
                        previousValue = decodedQuality,
                    )

                    flagFilled = flagFilled or 0x00004000
                }

                15 -> {

                    decodedVideoSource = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 15,
                        deserializer = String.serializer(),
                        previousValue = decodedVideoSource,
                    )

                    flagFilled = flagFilled or 0x00008000
                }

                16 -> {

                    decodedVideoUrl = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 16,
                        deserializer = String.serializer(),
                        previousValue = decodedVideoUrl,
                    )

                    flagFilled = flagFilled or 0x00010000
                }

                17 -> {

                    decodedWidth = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 17,
                        deserializer = Float.serializer(),
                        previousValue = decodedWidth,
                    )

                    flagFilled = flagFilled or 0x00020000
                }

                18 -> {

                    decodedFailureReason = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 18,
                        deserializer = String.serializer(),
                        previousValue = decodedFailureReason,
                    )

                    flagFilled = flagFilled or 0x00040000
                }

                19 -> {

                    decodedThumbnail = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 19,
                        deserializer = String.serializer(),
                        previousValue = decodedThumbnail,
                    )

                    // Index 19 sets the highest bit used, 0x00080000, which is 1 shl 19 = 524288.
                    flagFilled = flagFilled or 0x00080000
                }

                // DECODE_DONE ends the loop. Any other index outside 0 to 19 throws
                // UnknownFieldException carrying that index, so the decoder must never report an
                // index the descriptor does not define.
                CompositeDecoder.DECODE_DONE -> break

                else -> throw UnknownFieldException(index)

            }

        }

        // Passes the mask as seen1 along with every local, whether or not its element was read,
        // plus a null serializationConstructorMarker. Only the bits tell which elements were
        // present, because an absent String and an explicit null both leave the local null.
        QuaveRioItemDto(
            seen1 = flagFilled,
            id = decodedLong,
            aspectRatio = decodedAspectRatio,
            createdAt = decodedCreatedAt,
            externalVideoId = decodedExternalVideoId,
            height = decodedHeight,
            imageUrl = decodedImageUrl,
            prompt = decodedPrompt,
            status = decodedStatus,
            type = decodedType,
            updatedAt = decodedUpdatedAt,
            userId = decodedUserId,
            videoDurationSeconds = decodedVideoDurationSeconds,
            videoModel = decodedVideoModel,
            videoSizeBytes = decodedVideoSizeBytes,
            quality = decodedQuality,
            videoSource = decodedVideoSource,
            videoUrl = decodedVideoUrl,
            width = decodedWidth,
            failureReason = decodedFailureReason,
            thumbnail = decodedThumbnail,
            serializationConstructorMarker = null,
        )

    }

}
