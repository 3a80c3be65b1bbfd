/*
 * Reducer action replacing the style list, leaving selectedStyleId as it is, even if it is now
 * absent.
 */
package app.aiimage.customize

import app.ai.AIStyleModel

data class UpdateAIStyles(
    val styles: List<AIStyleModel>
) : AIImageCustomizeAction() {
    override fun reduce(previousState: AIImageCustomizeScreenState) = previousState.copy(
        aiStyles = styles
    ) to null
}
