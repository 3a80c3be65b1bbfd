/*
 * Quality option titled export_hd2160 with no second id; prints as UHD4K with its date.
 */
package app.export.quality

import com.lanrovo.jalvomex.R

data class Uhd4kQualityItem(override val date: String) :
    QualityOption(R.string.export_hd2160, null) {
    override fun toString(): String = "UHD4K(date=$date)"
}
