/*
 * Patches the current voice-over field by field. Each non-null argument replaces its field, and
 * each null argument keeps the current value. For example, UpdateVoiceOver(isLoading = false)
 * changes only isLoading. No field can be cleared to null through this action, and no side effect
 * is emitted.
 */
package app.editor.references

import app.reducer.ReducerResult

data class UpdateVoiceOver(val url: String? = null, val name: String? = null, val durationSeconds: Double? =null, val isLoading: Boolean? = null, val hasUnknownDuration: Boolean? = null) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {
        // With no voice-over present the state is returned unchanged, so this action never creates
        // one.
        val currentVoiceOver = previousState.voiceOver ?: return ReducerResult(previousState, null)
        val newUrl = url ?: currentVoiceOver.url
        val newName = name ?: currentVoiceOver.name
        val newDuration = durationSeconds ?: currentVoiceOver.durationSeconds
        val newIsLoading = isLoading ?:  currentVoiceOver.isLoading
        val newHasUnknownDuration = hasUnknownDuration ?: currentVoiceOver.hasUnknownDuration

        val newState = previousState.copy(
            voiceOver = currentVoiceOver.copy(
                url = newUrl,
                name = newName,
                durationSeconds = newDuration,
                isLoading = newIsLoading,
                hasUnknownDuration = newHasUnknownDuration
            )
        )
        return ReducerResult(newState, null)
    }
}
