/*
 * Holds one template record decoded from JSON through kotlinx.serialization, with each property
 * bound to the key named in its SerialName. Keys that may be absent fall back to the defaults
 * declared here. Its compareTo orders lists of templates by the order field alone.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, id, title, description, durations, duration, favorite, videoUrl and
 * cfUid have no default, so each key must be present (the nullable ones may be null). Any other
 * missing key takes its default, such as order 0, maxQuality 1080 or aspectRatio "landscape".
 */
@Serializable
public data class TemplateDto(
    @SerialName("description") public val description: String?,
    @SerialName("durations") public val durations: List<DurationDto>?,
    @SerialName("duration") public val duration: Long?,
    @SerialName("favorite") public val favorite: Boolean?,
    @SerialName("id") public val id: Long,
    @SerialName("templateId") public val templateId: Long? = null,
    @SerialName("numberOfScreens") public val numberOfScreens: Int? = null,
    @SerialName("type") public val type: String? = null,
    @SerialName("rendCount") public val rendCount: Int? = null,
    @SerialName("title") public val title: String?,
    @SerialName("videoUrl") public val videoUrl: String?,
    @SerialName("order") public val order: Int = 0,
    @SerialName("maxQuality") public val maxQuality: Int = 1080,
    @SerialName("previewUrl") public val previewUrl: String? = null,
    @SerialName("previewVideoLowQuality") public val previewVideoLowQuality: String? = null,
    @SerialName("premium") public val isPremium: Boolean = false,
    @SerialName("hasPremiumScreens") public val hasPremiumScreens: Boolean = false,
    @SerialName("aspectRatio") public val aspectRatio: String = "landscape",
    @SerialName("thumbnailLook") public val thumbnailLook: String? = null,
    @SerialName("thumbFavorite") public val thumbFavorite: String? = null,
    @SerialName("thumbnailWidescreen") public val thumbnailWidescreen: TemplateThumbnailDto? =
        null,
    @SerialName("maxDurationMinutes") public val maxDurationMinutes: Long? = null,
    @SerialName("originalThumbnail") public val originalThumbnail: TemplateThumbnailDto? = null,
    @SerialName("previewVideo") public val previewVideo: String? = null,
    @SerialName("cfUid") public val cfUid: String?
) : Comparable<TemplateDto> {
    // Higher order sorts first
    public override fun compareTo(other: TemplateDto): Int {
        // Arguments are swapped for descending order: with this.order 5 and other.order 2,
        // 2.compareTo(5) is negative, so this goes first. Equal orders give 0 whatever the other
        // fields hold.
        return other.order.compareTo(order)
    }
}
