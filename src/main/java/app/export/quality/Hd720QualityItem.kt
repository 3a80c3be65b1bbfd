/*
 * Quality option titled export_hd720 with no second id; toString shows only the date.
 */
package app.export.quality

import com.lanrovo.jalvomex.R

data class Hd720QualityItem(override val date: String) :
    QualityOption(R.string.export_hd720, null) {
    override fun toString(): String = "HD720(date=$date)"
}
