/*
 * Quality option carrying the free-preview title and a second string id; equality and toString
 * depend only on date.
 */
package app.export.quality

import com.lanrovo.jalvomex.R

data class FreeQualityItem(override val date: String) :
    QualityOption(
        R.string.editor_preview_freePreview,
        R.string.with_watermark
    ) {
    override fun toString(): String = "Free(date=$date)"
}
