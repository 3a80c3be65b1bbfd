/*
 * Describes one template with its media links, durations, thumbnails and premium flags. As a data
 * class it gets equality over every field, but its natural ordering looks only at order.
 */
package app.templates5

import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail

data class TemplateEntity(
    val id: TemplateId,
    val template: Long?,
    val description: String?,
    val durations: List<TemplateEntityDuration>?,
    val favorite: Boolean?,
    val numberOfScreens: Int?,
    val type: String?,
    val rendCount: Int?,
    val title: String?,
    val videoUrl: String?,
    val order: Int,
    val maxQuality: Int,
    val previewUrl: String?,
    val isPremium: Boolean,
    val hasPremiumScreens: Boolean,
    val aspectRatio: String,
    val thumbnailLook: String?,
    val thumbFavorite: String?,
    val thumbnailWidescreen: TemplateEntityThumbnail?,
    val maxDurationMinutes: Long?,
    val originalThumbnail: TemplateEntityThumbnail?,
    val previewVideoLowQuality: String?,
    val previewVideo: String?,
    val duration: Long?,
    val cfUid: String?
) : Comparable<TemplateEntity> {

    /**
     * The arguments are swapped, so larger order sorts first: orders 1, 5, 3 come out as 5, 3, 1.
     * Templates with the same order compare as 0 even when other fields differ, and the stable
     * sort behind sorted() keeps them in input order.
     */
    override fun compareTo(other: TemplateEntity) = other.order.compareTo(order)
}
