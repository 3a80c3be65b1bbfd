/*
 * Holds the whole screen state of the text-to-image generator. Reducer actions replace it through
 * copy(), and each copy recomputes canGenerate.
 */
package app.imagegen.state

import androidx.compose.ui.text.input.TextFieldValue
import app.ai.AIImageModel
import app.ai.AspectRatio
import app.credits.model.CreditsResult
import app.dispatch2.UiState
import com.lanrovo.core.model.obmelio.ReferenceImage

/**
 * canGenerate is stored when the state is created, not read from live values. An empty reference
 * list passes the all() check, so it never blocks generation.
 */
data class TextToImageGeneratorState(
    val userCreditState: CreditsResult?,
    val tabs: List<Any>,
    val isSourceEditor: Boolean,
    val selectedModel: AIImageModel?,
    val selectedStyleId: Long?,
    val inputPromptValue: TextFieldValue,
    val showLoading: Boolean,
    val imagesIsProcessing: Boolean,
    val selectedAspectRatio: AspectRatio?,
    val referenceImages: List<ReferenceImage>,
    val aiModels: List<AIImageModel>,
    val styles: List<Any>,
) : UiState {
    // Generation needs a model, a non-blank prompt and every reference image uploaded.
    val canGenerate =
        !imagesIsProcessing && selectedModel != null && !inputPromptValue.text.isBlank() && referenceImages.all(
            ReferenceImage::isUploaded,
        )
}
