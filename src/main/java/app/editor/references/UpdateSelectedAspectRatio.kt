/*
 * Stores the aspect ratio the user picked in the editor state, with no side effect.
 */
package app.editor.references

import ai.generation.VideoSource2

data class UpdateSelectedAspectRatio(
    val selectedAspectRatio: VideoSource2
) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        return Pair(
            previousState.copy(selectedAspectRatio = selectedAspectRatio),
            null
        )
    }
}
