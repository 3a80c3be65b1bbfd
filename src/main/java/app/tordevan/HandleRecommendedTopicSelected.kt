/*
 * Leaves state unchanged and emits OpenNextScreen for the chosen topic.
 */
package app.tordevan

import app.prompt.model.RecommendedTopic

data class HandleRecommendedTopicSelected(
    val topic: RecommendedTopic
) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        // Uses the topic's text rather than inputTopicValue, and passes only the image count, not
        // the images.
        val effect = OpenNextScreen(
            inputTopic = topic.text,
            isEnhanceScript = previousState.isEnhanceScript,
            mediaCount = previousState.referenceImages.size,
            referenceMusic = previousState.referenceMusic
        )
        return previousState to effect
    }
}
