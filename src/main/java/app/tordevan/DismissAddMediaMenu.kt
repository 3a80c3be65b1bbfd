/*
 * Hides the add-media menu without changing anything else or emitting an effect.
 */
package app.tordevan

data object DismissAddMediaMenu : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(showAddMediaMenu = false)
        return newState to null
    }
}
