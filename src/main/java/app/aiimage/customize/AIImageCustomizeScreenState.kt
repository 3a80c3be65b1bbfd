/*
 * Holds the customize screen's model and style lists, the current selections, the credit result
 * and the required image count.
 */
package app.aiimage.customize

import app.ai.AIImageModel
import app.ai.AIStyleModel
import app.credits.model.CreditsResult
import app.dispatch2.UiState

data class AIImageCustomizeScreenState(
    val selectedModel: AIImageModel?,
    val aiStyles: List<AIStyleModel>,
    val selectedStyleId: Long?,
    val userCreditState: CreditsResult?,
    val requiredImagesCount: Int,
    val aiModels: List<AIImageModel>,
) : UiState
