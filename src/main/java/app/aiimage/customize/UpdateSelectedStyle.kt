/*
 * Reducer action storing only the chosen style's id, where passing null clears the selection.
 */
package app.aiimage.customize

import app.ai.AIStyleModel

data class UpdateSelectedStyle(val selectedStyle: AIStyleModel?) : AIImageCustomizeAction() {
    override fun reduce(previousState: AIImageCustomizeScreenState) = previousState.copy(
        selectedStyleId = selectedStyle?.id
    ) to null
}
