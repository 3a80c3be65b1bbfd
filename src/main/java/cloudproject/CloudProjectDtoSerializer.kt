/*
 * Converts CloudProjectDto to and from any kotlinx.serialization format as a structure of 18
 * fixed-position elements. The descriptor fixes each element's name and index, and
 * childSerializers lists one serializer per index in the same order. Both decoding branches and
 * the seen bit mask hard-code those same indices. Encoding hands the work to CloudProjectDto's
 * write$Self between beginStructure and endStructure. Decoding reads either all elements in order
 * or index by index, records each element read as one bit, and passes the mask with the values to
 * the CloudProjectDto constructor.
 */
package cloudproject

import com.lanrovo.core.network.ixlevel.model.CloudProjectDto
import com.lanrovo.core.network.ixlevel.model.Product
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object CloudProjectDtoSerializer : GeneratedSerializer<CloudProjectDto> {
    /**
     * Element indices 0 to 17 follow the order of these addElement calls, and none is marked
     * optional. Reordering the calls changes which name each hard-coded index in childSerializers
     * and deserialize refers to.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.ixlevel.model.CloudProjectDto", this, 18).apply {
        addElement("quality", isOptional = false)
        addElement("id", isOptional = false)
        addElement("uid", isOptional = false)
        addElement("userId", isOptional = false)
        addElement("templateId", isOptional = false)
        addElement("title", isOptional = false)
        addElement("customTitle", isOptional = false)
        addElement("status", isOptional = false)
        addElement("createdAt", isOptional = false)
        addElement("updatedAt", isOptional = false)
        addElement("privacy", isOptional = false)
        addElement("userImpactedDate", isOptional = false)
        addElement("isPremium", isOptional = false)
        addElement("templateThumbnail", isOptional = false)
        addElement("thumbnail", isOptional = false)
        addElement("product", isOptional = false)
        addElement("aspectRatio", isOptional = false)
        addElement("templateThumbnailOriginalRatio", isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 15, for product, is taken from this array, and it is read through its value
        // property.
        val lazySerializers = CloudProjectDto.`$childSerializers`

        // The array holds one serializer per element in descriptor order. The .nullable wrappers
        // mark the elements that accept null, such as index 0 quality and index 12 isPremium,
        // while id, title and aspectRatio are not wrapped.
        return arrayOf(
            String.serializer().nullable,
            Long.serializer(),
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            lazySerializers[15].value,
            String.serializer(),
            String.serializer().nullable
        )
    }

    /**
     * Writing the fields is left to CloudProjectDto's write$Self; this method only opens and
     * closes the structure around it.
     */
    public override fun serialize(encoder: Encoder, value: CloudProjectDto) {
        val serialDesc: SerialDescriptor = descriptor

        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        CloudProjectDto.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    public override fun deserialize(decoder: Decoder): CloudProjectDto {
        val serialDesc: SerialDescriptor = descriptor

        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        val lazySerializers = CloudProjectDto.`$childSerializers`

        // When this is true, the format delivers every element in descriptor order, so the indices
        // are read directly and decodeElementIndex is never called.
        val sequential = input.decodeSequentially()

        // bit mask of the elements that were read
        var seen = 0
        // Each local starts empty, null for objects and 0 for the two Long ids. In the indexed
        // branch it keeps that value if its element never arrives.
        var quality: String? = null
        var id = 0L
        var uid: String? = null
        var userId = 0L
        var templateId: Long? = null
        var title: String? = null
        var customTitle: String? = null
        var status: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var privacy: String? = null
        var userImpactedDate: String? = null
        var isPremium: Boolean? = null
        var templateThumbnail: String? = null
        var thumbnail: String? = null
        var product: Product? = null
        var aspectRatio: String? = null
        var templateThumbnailOriginalRatio: String? = null
        // In the sequential branch the mask is set to 262143, which is 2^18 - 1 with bits 0
        // through 17 set, one bit for each of the 18 elements.
        if (sequential) {
            val stringSerializer = String.serializer()
            // Null is passed as the previous value because in this branch each element is read
            // exactly once.
            quality = input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null)
            id = input.decodeLongElement(serialDesc, 1)
            uid = input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null)
            userId = input.decodeLongElement(serialDesc, 3)
            templateId = input.decodeNullableSerializableElement(serialDesc, 4, Long.serializer(), null)
            title = input.decodeStringElement(serialDesc, 5)
            customTitle = input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer, null)
            status = input.decodeStringElement(serialDesc, 7)
            createdAt = input.decodeStringElement(serialDesc, 8)
            updatedAt = input.decodeStringElement(serialDesc, 9)
            privacy = input.decodeStringElement(serialDesc, 10)
            userImpactedDate = input.decodeNullableSerializableElement(serialDesc, 11, stringSerializer, null)
            isPremium = input.decodeNullableSerializableElement(serialDesc, 12, Boolean.serializer(), null)
            templateThumbnail = input.decodeNullableSerializableElement(serialDesc, 13, stringSerializer, null)
            thumbnail = input.decodeNullableSerializableElement(serialDesc, 14, stringSerializer, null)
            // Product uses the serializer from $childSerializers, cast to a Product strategy, and
            // unlike its nullable neighbours it is not wrapped with .nullable.
            product = input.decodeSerializableElement(serialDesc, 15, lazySerializers[15].value as DeserializationStrategy<Product>, null)
            aspectRatio = input.decodeStringElement(serialDesc, 16)
            templateThumbnailOriginalRatio = input.decodeNullableSerializableElement(serialDesc, 17, stringSerializer, null)
            // all 18 elements present
            seen = 262143
        } else {
            // In this branch elements may come in any order or be missing. The loop asks for the
            // next index until the decoder returns -1, which means no elements remain.
            var readMore = true
            while (readMore) {
                val index = input.decodeElementIndex(serialDesc)
                if (index == -1) {
                    readMore = false
                } else {
                    // Each case stores its value and sets bit 1 shl index. If only id and title
                    // arrive, seen ends as 0x2 or 0x20 = 0x22 (34). A repeated key overwrites the
                    // earlier value and leaves its bit set. An index outside 0 to 17 raises
                    // UnknownFieldException.
                    when (index) {
                        // Nullable elements receive the value read so far as their previous value,
                        // so a repeated key is decoded with the first reading available to it.
                        0 -> { quality = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), quality)
                            seen = seen or 0x1 }
                        1 -> { id = input.decodeLongElement(serialDesc, 1)
                            seen = seen or 0x2 }
                        2 -> { uid = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), uid)
                            seen = seen or 0x4 }
                        3 -> { userId = input.decodeLongElement(serialDesc, 3)
                            seen = seen or 0x8 }
                        4 -> { templateId = input.decodeNullableSerializableElement(serialDesc, 4, Long.serializer(), templateId)
                            seen = seen or 0x10 }
                        5 -> { title = input.decodeStringElement(serialDesc, 5)
                            seen = seen or 0x20 }
                        6 -> { customTitle = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), customTitle)
                            seen = seen or 0x40 }
                        7 -> { status = input.decodeStringElement(serialDesc, 7)
                            seen = seen or 0x80 }
                        8 -> { createdAt = input.decodeStringElement(serialDesc, 8)
                            seen = seen or 0x100 }
                        9 -> { updatedAt = input.decodeStringElement(serialDesc, 9)
                            seen = seen or 0x200 }
                        10 -> { privacy = input.decodeStringElement(serialDesc, 10)
                            seen = seen or 0x400 }
                        11 -> { userImpactedDate = input.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), userImpactedDate)
                            seen = seen or 0x800 }
                        12 -> { isPremium = input.decodeNullableSerializableElement(serialDesc, 12, Boolean.serializer(), isPremium)
                            seen = seen or 0x1000 }
                        13 -> { templateThumbnail = input.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), templateThumbnail)
                            seen = seen or 0x2000 }
                        14 -> { thumbnail = input.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), thumbnail)
                            seen = seen or 0x4000 }
                        15 -> { product = input.decodeSerializableElement(serialDesc, 15, lazySerializers[15].value as DeserializationStrategy<Product>, product)
                            seen = seen or 0x8000 }
                        16 -> { aspectRatio = input.decodeStringElement(serialDesc, 16)
                            seen = seen or 0x10000 }
                        17 -> { templateThumbnailOriginalRatio = input.decodeNullableSerializableElement(serialDesc, 17, String.serializer(), templateThumbnailOriginalRatio)
                            seen = seen or 0x20000 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // endStructure closes the structure opened at the start and must come after all reads in
        // both branches.
        input.endStructure(serialDesc)

        // The arguments are the seen mask first, then the 18 values in descriptor order, then a
        // trailing null. Any element that was not read keeps its initial null or 0.
        return CloudProjectDto(
            seen, quality, id, uid, userId, templateId,
            title, customTitle, status, createdAt, updatedAt, privacy,
            userImpactedDate, isPremium, templateThumbnail, thumbnail, product, aspectRatio,
            templateThumbnailOriginalRatio, null
        )
    }
}
