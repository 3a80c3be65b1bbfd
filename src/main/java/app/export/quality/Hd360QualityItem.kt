/*
 * Uses the same free-preview title as FreeQualityItem, but passes null as the second id; prints as
 * HD360.
 */
package app.export.quality

import com.lanrovo.jalvomex.R

data class Hd360QualityItem(override val date: String) :
    QualityOption(
        R.string.editor_preview_freePreview,
        null
    ) {
    override fun toString(): String = "HD360(date=$date)"
}
