/*
 * Message sent to open the rename dialog for a project, with an optional error.
 */
package app.videos

data class ShowRenameDialog(
    val videoId: Long,
    val projectName: String,
    val errorText: Int?,
) : Message()
