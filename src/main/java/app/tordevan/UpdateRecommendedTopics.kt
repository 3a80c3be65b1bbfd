/*
 * Replaces the recommended topics with the given list, dropping the old ones, and emits no effect.
 */
package app.tordevan

import app.prompt.model.RecommendedTopic

data class UpdateRecommendedTopics(
    val value: List<RecommendedTopic>
) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(recommendedTopics = value)
        return newState to null
    }
}
