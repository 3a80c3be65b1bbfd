/*
 * Sets only the fast-track state's enabled flag; the copy keeps its other fields as they were,
 * with no side effect.
 */
package app.editor.references

data class UpdateFastTrackEnabled(val isFastTrackEnabled: Boolean) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        val newState = previousState.copy(
            fastTrackState = previousState.fastTrackState.copy(enabled = isFastTrackEnabled)
        )
        return Pair(newState, null)
    }

}
