/*
 * Returns the previous state untouched along with SignInEffect, so the reducer only signals the
 * sign-in.
 */
package app.ixlevel

import app.reducer.ReducerResult

/**
 * Sign in click
 */
internal data object OnSignInClick : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        return ReducerResult(state = previousState, effect = SignInEffect)
    }
}
