/*
 * Editor action parameters for editing an intro or outro; Parcelize generates the parcel code from
 * the constructor fields.
 */
package app.redwood.params

import kotlinx.parcelize.Parcelize

@Parcelize
data class EditIntroOrOutro(
    override val timelineId: Int?,
    override val templateType: TemplateType,
    override val templateId: Int,
    override val templateProjectId: Long,
    val width: Int,
    val height: Int,
    override val templateThumb: String? = null,
) : EditorAction, ProjectTemplateParams {
    /**
     * Derived from the dimensions and rebuilt after unparcelling; for example, 1920x1080 gives
     * Landscape, and equal sides give Square.
     */
    override val aspectRatio = if (width > height) AspectRatio.Landscape
    else if (width < height) AspectRatio.Portrait else AspectRatio.Square
}
