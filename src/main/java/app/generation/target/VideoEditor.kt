/*
 * EditorTarget for the video editor. Its text, speaker id, speed and tone instruction may each be
 * null.
 */
package app.generation.target

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoEditor(
        override val text: String?,
        override val speakerId: Int?,
        override val speed: Float?,
        override val toneInstruction: String?
) : EditorTarget() {
    override val editorType: EditorType = EditorType.VIDEO_EDITOR
}
