/*
 * Feature label for a comparison row, with an optional description that defaults to null.
 */
package app.paywall2

data class FeatureRow(
    val name: String,
    val description: String? = null
)
