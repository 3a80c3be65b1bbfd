package app.aiimage.customize

import app.credits.UserCreditsRepository
import app.credits.model.CreditsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The user's AI image credits as the AI image customize screen reads them (its `resourceHandle`; the
 * tree's credit holder of that name is of another version): read from the backend when the screen
 * opens, then as the credits change.
 */
class AiImageCredits(private val credits: UserCreditsRepository) {

    /** Whether the credits were read yet, and what they are. */
    data class State(val hasFetchedCredit: Boolean, val userCredit: CreditsResult?)

    val primaryFlow: Flow<State> = credits.credits(UserCreditsRepository.AI_IMAGE)
        .map { State(it != null, it) }
        .onStart { credits.refresh(UserCreditsRepository.AI_IMAGE) }
}
