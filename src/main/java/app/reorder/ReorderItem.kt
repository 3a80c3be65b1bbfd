/*
 * Holds one timeline item's thumbnail, duration, id and template type; isIntroOrOutro returns
 * false when templateType is null.
 */
package app.reorder

import android.graphics.Bitmap
import app.redwood.params.TemplateType
import kotlin.time.Duration

data class ReorderItem(
    val bitmap: Bitmap?,
    val duration: Duration,
    val timelineId: Int,
    val templateType: TemplateType?
) {
    fun isIntroOrOutro(): Boolean =
        templateType == TemplateType.Intro || templateType == TemplateType.Outro
}
