package app.tasks4

import ai.generation.MivoViaModel

/** A video model's input rules (missing from the tree; written from its caller, UpdateSelectedModel). */
object ComposeUtils {
    /** Whether the model takes a voice-over of its own (then a lip-synced clip can't have music too). */
    fun hasInputFlag(model: MivoViaModel): Boolean = model.capabilities.inputVoiceOver?.isSupported == true
}
