/*
 * Action asking to open a video by id, with an optional edit screen id.
 */
package app.myvideos2

data class OpenRedwoodProject(
    val videoId: Long,
    val editScreenId: Long?
) : ProjectAction()
