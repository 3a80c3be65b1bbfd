/*
 * Replaces the video options and quality list in state without emitting an effect.
 */
package app.avatar.generator

import ai.generation.QuaveRioQuality

data class UpdateQualities(
    val videoOptions: List<ai.generation.QuaveRioOptions>,
    val qualities: ArrayList<QuaveRioQuality>,
    val selectedQuality: QuaveRioQuality?
) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState): Pair<WelraTroGeneratorState, Effect?> {
        // A null selectedQuality keeps the previous choice instead of clearing it, so an update
        // that omits one leaves the selection intact.
        return Pair(
            previousState.copy(
                videoOptions = videoOptions,
                qualities = qualities,
                selectedQuality = selectedQuality ?: previousState.selectedQuality
            ),
            null
        )
    }
}
