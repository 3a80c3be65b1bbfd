/*
 * Action that gives one speaker in the visible list a playback state and sets every other visible
 * speaker to PAUSED; it emits no effect.
 */
package app.brarivia

import app.dispatch2.MviEffect
import playerpool.ContentItem
import speaker.SpeakerItem

class ChangeSelectedSpeakerState(
    val speakerId: Int,
    val playbackState: ContentItem,
) : BrariViaAction() {

    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState = previousState.copy(
            visibleSpeakerList = previousState.visibleSpeakerList.map { it as SpeakerItem }.map {
                // Speakers are matched by id. For speakerId 7 with PLAYING and visible ids 3 and
                // 7, speaker 7 becomes PLAYING and speaker 3 becomes PAUSED. If no id matches,
                // every speaker ends up PAUSED.
                if (it.id == speakerId) {
                    it.withPlaybackState(playbackState)
                } else {
                    it.withPlaybackState(ContentItem.PAUSED)
                }
            }
        )
        return newState to null
    }


    /**
     * Value equality over both fields, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSelectedSpeakerState) return false

        if (speakerId != other.speakerId) return false
        if (playbackState != other.playbackState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speakerId.hashCode()
        result = 31 * result + playbackState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeSelectedSpeakerState(speakerId=$speakerId, playbackState=$playbackState)"
    }
}
