/*
 * Names a compared feature, with an optional description that defaults to null.
 */
package app.compare

data class FeatureRow(
    val name: String,
    val description: String? = null,
)
