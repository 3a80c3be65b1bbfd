/*
 * Quality option titled export_hd1080 with no second id; prints as HD1080 with its date.
 */
package app.export.quality

import com.lanrovo.jalvomex.R

data class Hd1080QualityItem(
    override val date: String,
) : QualityOption(R.string.export_hd1080, null) {
    override fun toString(): String = "HD1080(date=$date)"
}
