/*
 * Intent carrying the list of items to hand on to the video editor.
 */
package previewvideo

data class ContinueInVideoEditor(val itemList: List<Any>) : PreviewVideoIntent()
