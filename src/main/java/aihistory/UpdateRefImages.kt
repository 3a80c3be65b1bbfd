/*
 * Reducer action that replaces the state's reference image list with the carried list and leaves
 * other fields unchanged.
 */
package aihistory

import reducer.ReducerResult

data class UpdateRefImages(val refImages: List<Any?>) : AiHistoryAction() {
    override fun reduce(previousState: ValnoTraState): ReducerResult<ValnoTraState> {
        return ReducerResult(
            previousState.copy(
                refImages = refImages
            ),
            null
        )
    }
}
