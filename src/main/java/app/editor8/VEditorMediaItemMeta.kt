/*
 * Value type pairing a media file path with an optional parent asset id and status.
 */
package app.editor8

data class VEditorMediaItemMeta(
    val assetParentId: String?,
    val path: String,
    val status: MediaStatus?
)
