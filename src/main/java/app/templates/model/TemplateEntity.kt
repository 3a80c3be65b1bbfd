/*
 * Holds a template's catalogue data and orders templates by descending order value. The order
 * value alone decides the comparison, so templates that differ in other fields but share an order
 * compare as 0.
 */
package app.templates.model

import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail

data class TemplateEntity(
    val id: TemplateId,
    val template: Long?,
    val description: String?,
    val durations: List<Any?>?,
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
     * The operands are swapped, so a higher order sorts first. With orders 1 and 3, comparing 1 to
     * 3 gives 3.compareTo(1), which is positive, so sorted() places 3 before 1.
     */
    override operator fun compareTo(other: TemplateEntity) = other.order.compareTo(order)
}
