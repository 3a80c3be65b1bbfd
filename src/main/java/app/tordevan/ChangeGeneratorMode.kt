/*
 * Switches the mode in state; only a TemplateBased mode can be passed, and no effect is emitted.
 */
package app.tordevan

import com.lanrovo.feature.jalrobex.JalroBexMode

data class ChangeGeneratorMode(val mode: JalroBexMode.TemplateBased) : EffectHandler() {
    override fun handle(previousState: JalroBexState): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(mode = mode)
        return newState to null
    }
}
