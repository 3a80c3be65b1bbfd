/*
 * Models one video template as Moshi reads it from JSON and as it passes between Android
 * components as a Parcelable. Several JSON keys map onto renamed properties. The companion adds a
 * copy helper that changes only the favorite flag and the type.
 */
package com.lanrovo.templates.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.TemplateType
import kotlinx.parcelize.Parcelize

/**
 * Only id, title and videoUrl are non-null with no default, so Moshi rejects JSON that lacks them;
 * an absent maxQuality, isPremium or aspectRatio becomes 1080, false or landscape.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Template(
    val description: String?,
    val durations: List<Durations>?,
    val favorite: Boolean?,
    val id: Int,
    val templateId: Int? = null,
    val numberOfScreens: Int? = null,
    val type: TemplateType? = null,
    val rendCount: Int? = null,
    val title: String,
    val videoUrl: String,
    val order: Int? = null,
    val maxQuality: Int = 1080,
    val previewUrl: String? = null,
    val isPremium: Boolean = false,
    val hasPremiumScreens: Boolean = false,
    val aspectRatio: String = "landscape",
    @Json(name = "thumbnail") val thumbFavorite: String? = null,
    @Json(name = "thumbnail_16_9") val thumbnailWidescreen: TemplateWidescreen? = null,
    @Json(name = "maxDuration") val maxDurationMinutes: Int? = null,
    @Json(name = "thumbnail_original") val originalThumbnail: OriginalThumbnail? = null
) : Parcelable {

/**
 * Callers need the companion in scope, for example with(Template). Each argument defaults to the
 * receiver's value, so t.copyWithFavoriteAndType(favorite = true) keeps t.type.
 */
companion object {
        /**
         * Creates a copy of this [Template] instance with updated [favorite] and [type] fields,
         * preserving all other attributes.
         */
        fun Template.copyWithFavoriteAndType(
            favorite: Boolean? = this.favorite,
            type: TemplateType? = this.type
        ): Template = copy(
            favorite = favorite,
            type = type
        )
    }
}
