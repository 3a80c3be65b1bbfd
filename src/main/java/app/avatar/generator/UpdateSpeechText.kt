/*
 * Stores the given media item as the speech text; other state stays unchanged.
 */
package app.avatar.generator

import app.media.MediaItem

data class UpdateSpeechText(val speechText: MediaItem) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            speechText = speechText
        ),
        null
    )
}
