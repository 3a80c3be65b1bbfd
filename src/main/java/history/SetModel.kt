/*
 * Replaces the state's model and returns no second value.
 */
package history

import app.ai.ModelItem
import kotlin.Pair

internal data class SetModel(
    val model: ModelItem,
) : HistoryAction() {

    override fun reduce(state: ValnoTraState) =
        Pair(state.copy(model = model), null)
}
