/*
 * Root of the screen's actions; each one reduces a state into a new state plus an optional effect.
 */
package app.brarivia

import app.dispatch2.MviEffect

sealed class BrariViaAction {

    abstract fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?>
}
