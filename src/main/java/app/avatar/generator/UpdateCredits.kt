package app.avatar.generator

import app.credits.CreditsResult

/**
 * The user's AI video credits as they stand (the credits' repository and socket events). Missing
 * from the tree; written from its caller (the generator's credits handler).
 */
data class UpdateCredits(val credits: CreditsResult?) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(previousState.copy(userCreditState = credits), null)
}
