/*
 * Stores the given user name; a non-null value always replaces the nullable field, and no effect
 * is emitted.
 */
package app.tordevan

data class ChangeUserNme(val userName: String) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(userName = userName)
        return newState to null
    }
}
