/*
 * Intent that carries a built video preview into the screen state.
 */
package editor.sheets

import aj.VideoPreview

data class SetVideoPreview(
    val preview: VideoPreview,
) : ScreenIntent()
