/*
 * One comparison row: a feature plus nullable Lite, Pro and Business cell values.
 */
package app.paywall2

import app.imaging.ImageUtils

data class ComparePlanRow(
    val feature: FeatureRow,
    val liteValue: ImageUtils?,
    val proValue: ImageUtils?,
    val businessValue: ImageUtils?
)
