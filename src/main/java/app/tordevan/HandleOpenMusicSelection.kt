/*
 * Always asks for music selection to open, leaving the state unchanged.
 */
package app.tordevan

data object HandleOpenMusicSelection : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        return previousState to OpenMusicSelection
    }
}
