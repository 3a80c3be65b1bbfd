/*
 * Sets whether the script should be enhanced, leaving all other state unchanged and emitting no
 * effect.
 */
package app.tordevan

data class ChangeEnhanceScript(val value: Boolean) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(isEnhanceScript = value)
        return newState to null
    }
}
