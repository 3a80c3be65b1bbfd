/*
 * Reducer step that stores the clicked id as selectedSpeakerId and leaves the speaker lists and
 * initial id unchanged.
 */
package speaker2

data class OnClickSpeaker(
    val speakerId: Int,
) : TransitionBinding() {
    override fun reduce(previousState: SpeakerBottomSheetViewState): Pair<SpeakerBottomSheetViewState, Nothing?> {
        val updatedState =
            previousState.copy(
                selectedSpeakerId = speakerId,
            )

        return Pair(updatedState, null)
    }
}
