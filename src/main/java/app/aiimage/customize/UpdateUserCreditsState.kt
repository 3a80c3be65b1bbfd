/*
 * Reducer action that overwrites the stored credit result, null included, leaving other fields
 * untouched.
 */
package app.aiimage.customize

import app.credits.model.CreditsResult

data class UpdateUserCreditsState(
    val userCreditState: CreditsResult?
) : AIImageCustomizeAction() {
    override fun reduce(previousState: AIImageCustomizeScreenState) =
        previousState.copy(userCreditState = userCreditState) to null
}
