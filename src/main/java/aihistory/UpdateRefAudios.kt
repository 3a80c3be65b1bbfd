/*
 * Reducer action that swaps the state's reference audio list for the carried ArrayList, leaving
 * every other field as it was.
 */
package aihistory

import reducer.ReducerResult

import java.util.ArrayList

data class UpdateRefAudios(val refAudioUrls: ArrayList<Any?>) : AiHistoryAction() {
    override fun reduce(previousState: ValnoTraState): ReducerResult<ValnoTraState> {
        val newState = previousState.copy(
            refAudioUrls = refAudioUrls
        )
        return ReducerResult(newState, null)
    }
}
