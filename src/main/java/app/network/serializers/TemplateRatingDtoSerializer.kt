/*
 * Converts TemplateRatingDto to and from kotlinx.serialization formats using a five-element
 * descriptor. Element indices 0 to 4 tie together the descriptor, childSerializers, both decode
 * paths and the presence-mask bits passed to the TemplateRatingDto constructor. featuredReview and
 * review are kept as raw JsonElement values, while rating and userRating are delegated to
 * RatingDtoSerializer and UserRatingDtoSerializer. serialize hands field writing to
 * TemplateRatingDto's write$Self.
 */
package app.network.serializers

import com.lanrovo.core.network.templates.model.RatingDto
import com.lanrovo.core.network.templates.model.TemplateRatingDto
import com.lanrovo.core.network.templates.model.UserRatingDto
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
import kotlinx.serialization.json.JsonElement

/**
 * The opt-in is needed for the internal GeneratedSerializer and PluginGeneratedSerialDescriptor
 * types.
 */
@OptIn(InternalSerializationApi::class)
object TemplateRatingDtoSerializer : GeneratedSerializer<TemplateRatingDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.templates.model.TemplateRatingDto", this, 5).apply {
            // All five elements are non-optional, yet each decodes through a nullable serializer,
            // so a present element may still hold null.
            addElement("favorite", isOptional = false)
            addElement("featuredReview", isOptional = false)
            addElement("rating", isOptional = false)
            addElement("review", isOptional = false)
            addElement("userRating", isOptional = false)
        }

    /**
     * Order must match the descriptor. Entries 1 and 3 are JsonElement serializers, which need a
     * Json decoder and keep whatever structure those elements have without interpreting it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        JsonElement.serializer().nullable,
        RatingDtoSerializer.nullable,
        JsonElement.serializer().nullable,
        UserRatingDtoSerializer.nullable
    )

    /**
     * Same shape as the TemplateDto decoder: either a fixed-order read of all five elements or an
     * index-driven loop, followed by construction with the presence mask.
     */
    override fun deserialize(decoder: Decoder): TemplateRatingDto {
        // Every element read below goes through this decoder, which must be closed by endStructure
        // before returning.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var bitMask0 = 0
        // <editor-fold defaultstate="collapsed" desc="Generated generated vars">
        var favorite: Boolean? = null
        // Stays null when absent, and the clear bit in bitMask0 tells the constructor it was never
        // read.
        var featuredReview: JsonElement? = null
        var rating: RatingDto? = null
        var review: JsonElement? = null
        var userRating: UserRatingDto? = null
        // </editor-fold>
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            // Sequential path: indices 0 to 4 are read once each, in order, with no previous
            // value.
            favorite = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            featuredReview = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), null)
            rating = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, RatingDtoSerializer, null)
            review = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(), null)
            userRating = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, UserRatingDtoSerializer, null)
            // 31 is 0x1F, the five low bits, one per element.
            bitMask0 = 31
        } else {
            // <editor-fold defaultstate="collapsed" desc="Generated decoder loop">
            //ciklas ejis
            loop@ while (true) {
                // Any index outside 0 to 4 other than DECODE_DONE reaches UnknownFieldException.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    // A repeated key decodes again with the current value passed as the previous
                    // value and overwrites it, while the bit stays set.
                    0 -> {
                        favorite = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), favorite)
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> {
                        featuredReview = compositeDecoder.decodeNullableSerializableElement(descriptor, i, JsonElement.serializer(), featuredReview)
                        bitMask0 = bitMask0 or 0x2
                    }

                    2 -> {
                        rating = compositeDecoder.decodeNullableSerializableElement(descriptor, i, RatingDtoSerializer, rating)
                        bitMask0 = bitMask0 or 0x4
                    }

                    3 -> {
                        review = compositeDecoder.decodeNullableSerializableElement(descriptor, i, JsonElement.serializer(), review)
                        bitMask0 = bitMask0 or 0x8
                    }

                    // Index 4 sets 0x10 (1 shl 4), so the mask ranges from 0 to 31.
                    4 -> {
                        userRating = compositeDecoder.decodeNullableSerializableElement(descriptor, i, UserRatingDtoSerializer, userRating)
                        bitMask0 = bitMask0 or 0x10
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // </editor-fold>
        }
        // Must follow the last element read, closing the structure opened by beginStructure.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the fields in descriptor index order.
        return TemplateRatingDto(
            bitMask0,
            favorite,
            featuredReview,
            rating,
            review,
            userRating,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: TemplateRatingDto) {
        // write$Self must be called between beginStructure and endStructure, writing each element
        // under this descriptor's indices.
        val compositeEncoder = encoder.beginStructure(descriptor)
        //entitijos perdavimo funkcija
        TemplateRatingDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
