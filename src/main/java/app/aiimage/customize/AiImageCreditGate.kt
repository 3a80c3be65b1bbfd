package app.aiimage.customize

import app.credits.UserCreditsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the user may go on to generate a video of AI images (the customize screen's `repository`,
 * whose [expiryFlow] `AIImageCustomizeEffects` reads before generating): the user's AI image credits,
 * read from the backend at that moment, are not used up.
 */
class AiImageCreditGate(private val credits: UserCreditsRepository) {
    val expiryFlow: Flow<Boolean> = flow {
        val available = credits.refresh(UserCreditsRepository.AI_IMAGE)?.availableCredits?.toDouble() ?: 0.0
        emit(available > 0.0)
    }
}
