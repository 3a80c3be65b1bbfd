/*
 * Reducer step that copies the screen state, setting showAddToProject true only when items is
 * non-empty, and returns no side effect.
 */
package app.ai.state

data class UpdateSelectedItems(val items: List<Any?>) : AppSession() {
    override fun reduce(previousState: MyAIMediaScreenState): Pair<MyAIMediaScreenState, Nothing?> {
        return Pair(
            previousState.copy(
                showAddToProject = items.isNotEmpty()
            ),
            null
        )
    }
}
