/*
 * Value pairing an optional url with an uploaded asset id.
 */
package app.flow2

data class MyUploadsItem(
    val url: String?,
    val uploadedAssetId: Long,
)
