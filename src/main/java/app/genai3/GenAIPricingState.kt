/*
 * Pairs an AudioType for video with one for storyboard; DEFAULT sets both to INITIAL.
 */
package app.genai3

data class GenAIPricingState(
    val video: AudioType,
    val storyboard: AudioType
) {
    companion object {
        val DEFAULT = GenAIPricingState(
            video = AudioType.INITIAL,
            storyboard = AudioType.INITIAL
        )
    }
}
