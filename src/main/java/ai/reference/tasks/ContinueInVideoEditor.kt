/*
 * Preview action that holds a list of video files and has no logic.
 */
package ai.reference.tasks

data class ContinueInVideoEditor(val itemList: List<VideoFile>) : PreviewVideoAction()
