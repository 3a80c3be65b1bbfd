package app.editor3

// Represents the overall state of the video project in the editor
data class VEditorProjectData(
    val defaultHeight: Float,
    val defaultWidth: Float,
    val mediaItems: List<VEditorMediaItem>,
    val multilineAudios: List<VEditorMultilineAudio>
)
