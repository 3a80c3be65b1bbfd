package app.model2

import com.lanrovo.jalvomex.R

import app.common.text.LiteralText
import app.common.text.ResourceText
import app.common.text.UiText
import app.ai.GenerationFailureReason

data class GenerateImageError(
    val message: String? = null,
    val errorStatus: GenerationFailureReason? = null
) : TextToImageAction() {
    // Only this status brings its own text; otherwise the raw message is shown, if any.
    val displayText: UiText? = when (errorStatus) {
        GenerationFailureReason.MODERATION -> errorStatus?.displayMessage
        else -> if (message != null) LiteralText(message) else null
    }

    /**
     * Ends generating; with no displayText, for example a non-moderation status and no message,
     * the generic error string is shown.
     */
    override fun reduce(previousState: TextToImageState) = Pair(
        TextToImageState(isGenerating = false),
        ShowError(displayText ?: ResourceText(R.string.general_somethingWrong))
    )
}
