/*
 * Reducer step that gives one speaker the given playback state and sets every other speaker to
 * PAUSED. It returns a copied view state with the rest unchanged, and null as the second value.
 */
package speaker2

import playback.PlaybackState

data class ChangeSelectedSpeakerState(
    val speakerId: Int,
    val playbackState: PlaybackState,
) : TransitionBinding() {
    override fun reduce(previousState: SpeakerBottomSheetViewState): Pair<SpeakerBottomSheetViewState, Nothing?> {
        val updatedSpeakerList =
            previousState.allSpeakerList.map {
                // Example: for speakers 1, 2 and 3 with speakerId 2, speaker 2 takes playbackState
                // and speakers 1 and 3 become PAUSED. An id that is not in the list pauses them
                // all.
                when {
                    it.id == speakerId ->
                        it.copy(
                            playbackState = playbackState,
                        )

                    else ->
                        it.copy(
                            playbackState = PlaybackState.PAUSED,
                        )
                }
            }

        val updatedState =
            previousState.copy(
                allSpeakerList = updatedSpeakerList,
            )

        // The second slot is typed Nothing?, so null is the only value it can hold.
        return Pair(updatedState, null)
    }

    /**
     * These compare and hash the same two properties the data class would. Equal instances give
     * equal hashes, e.g. speakerId 5 gives 31 * 5 + playbackState.hashCode().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSelectedSpeakerState) return false

        if (speakerId != other.speakerId) return false
        if (playbackState != other.playbackState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speakerId
        result = 31 * result + playbackState.hashCode()
        return result
    }
}
