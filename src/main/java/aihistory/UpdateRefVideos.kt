/*
 * Reducer action that sets the state's reference video list to the carried ArrayList, keeping all
 * other fields, with a null second result value.
 */
package aihistory

import reducer.ReducerResult

import java.util.ArrayList

data class UpdateRefVideos(val refVideoUrls: ArrayList<Any?>) : AiHistoryAction() {
    override fun reduce(previousState: ValnoTraState): ReducerResult<ValnoTraState> {
        return ReducerResult(
            previousState.copy(
                refVideoUrls = refVideoUrls
            ),
            null
        )
    }
}
