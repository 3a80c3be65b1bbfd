package app.editor.references

import ai.generation.QuaveRioQuality

/**
 * Replaces the selected quality with the given one, without checking it against the selected
 * option, and returns no side effect.
 */
data class UpdateSelectedQuality(val quality: QuaveRioQuality) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(
            selectedQuality = quality
        )

        return Pair(newState, null)
    }
}
