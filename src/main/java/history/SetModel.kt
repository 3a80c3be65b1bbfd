package history

import app.ai.ModelItem
import util.Pair2

internal data class SetModel(
    val model: ModelItem,
) : HistoryAction() {

    /**
     * Replaces only the model; the second pair value is always null.
     */
    override fun reduce(state: ValnoTraState) =
        Pair2(state.copy(model = model), null)
}
