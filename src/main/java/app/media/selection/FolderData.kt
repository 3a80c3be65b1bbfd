/*
 * Holds a folder's id, name, count and media list; toString labels it Folder, not FolderData.
 */
package app.media.selection

data class FolderData(
    val id: Int,
    val name: String,
    val count: Int,
    val folderItemList: List<LocalMedia>
) {
    override fun toString(): String =
        "Folder(id=$id, name=$name, count=$count, folderItemList=$folderItemList)"
}
