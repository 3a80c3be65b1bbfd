/*
 * Pairs one compared feature with its cell values for the lite, pro and business plans, any of
 * which may be null.
 */
package app.compare

import com.facebook.imagepipeline.nativecode.c_2

data class ComparePlanRow(
    val feature: FeatureRow,
    val liteValue: c_2?,
    val proValue: c_2?,
    val businessValue: c_2?,
)
