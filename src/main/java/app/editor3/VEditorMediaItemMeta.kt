/*
 * Extra details of a media item: parent asset, path and status.
 */
package app.editor3

data class VEditorMediaItemMeta(
    val assetParentId: String?,
    val path: String,
    val status: AudioType?,
)
