/*
 * Pairs video and storyboard costs; DEFAULT builds both from GenAICostState.EMPTY, so all four
 * prices start as null.
 */
package app.genai.generator

data class GenAIPricingState(
    val video: GenAICostState,
    val storyboard: GenAICostState,
) {
    companion object {
        val DEFAULT = GenAIPricingState(
            video = GenAICostState.EMPTY,
            storyboard = GenAICostState.EMPTY,
        )
    }
}
