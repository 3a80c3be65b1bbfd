package app.generation.target

import android.os.Parcelable

/**
 * Where the text-to-speech screen is opened from, with what it starts from (a TTS item edited
 * again: its text, speaker, speed and tone's instruction): the timeline editor, or the template
 * editor.
 */
abstract class EditorTarget : Parcelable {
    open val text: String? get() = null
    open val speakerId: Int? get() = null
    open val speed: Float? get() = null
    open val toneInstruction: String? get() = null
    abstract val editorType: EditorType
}

/** The editor the text-to-speech screen was opened from. */
enum class EditorType {
    VIDEO_EDITOR,
    TEMPLATE_EDITOR,
}

/** The timeline editor's target (what RedwoodFragment.openTtsFragment hands the screen). */
typealias VideoEditorTarget = VideoEditor
