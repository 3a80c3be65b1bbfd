/*
 * Replaces any earlier voice-over outright, copies every other state field unchanged, and emits no
 * side effect.
 */
package app.editor.references

import app.reducer.ReducerResult

/** Stores the given voice-over in the state. */
internal data class SetVoiceOver(
    val voiceOver: VoiceOverState,
) : EditAction() {
    override fun apply(previousState: QuaveRioGeneratorState): ReducerResult<QuaveRioGeneratorState, SideEffect?> =
        ReducerResult(previousState.copy(voiceOver = voiceOver), null)
}
