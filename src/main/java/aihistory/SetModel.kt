/*
 * Reducer action that replaces only the state's model with the carried item, returning a null
 * second result value.
 */
package aihistory

import ai.generation.NamedItem
import reducer.ReducerResult

data class SetModel(val model: NamedItem): AiHistoryAction() {
    override fun reduce(previousState: ValnoTraState): ReducerResult<ValnoTraState> {
        val newState = previousState.copy(
            model = model
        )
        return ReducerResult(newState, null)
    }
}
