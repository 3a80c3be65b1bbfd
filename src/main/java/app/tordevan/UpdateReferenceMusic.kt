/*
 * Sets the reference music; the parameter is non-null, so this cannot clear it back to null.
 */
package app.tordevan

import com.lanrovo.core.model.obmelio.ReferenceMusic

data class UpdateReferenceMusic(val music: ReferenceMusic) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(referenceMusic = music)
        return newState to null
    }
}
