/*
 * Copies the credits result into the state, so null clears an earlier one. The second value is
 * null.
 */
package app.melnovex

import app.credits.model.CreditsResult

data class UpdateUserCreditsState(
    val userCreditState: CreditsResult?
) : MelnoVexAction() {
    override fun reduce(previousState: MelnoVexListScreenState) = Pair(
        first = previousState.copy(userCreditState = userCreditState),
        second = null
    )
}
