/*
 * Turns a failed generation into a new state and an optional effect, choosing among the
 * concurrent-limit dialog, the high-server-load dialog or an error message effect. Every path sets
 * isGenerating and isLoaderDismissible to false.
 */
package app.texttoimage3

import ai.generation.ErrorCode
import app.core.ReducerResult
import app.imagegen.ConcurrentLimitInput
import app.text.PlainText
import app.text.ResourceText
import app.text.UiText
import com.lanrovo.jalvomex.R

data class GenerateImageError(
    val message: String? = null,
    val errorStatus: ErrorCode? = null,
    val input: ConcurrentLimitInput? = null,
) : StateAction() {
    /**
     * Computed once at construction. A concurrent-limit code uses that code's own message even
     * when message is set. Any other status wraps message as plain text, and the value is null
     * when message is null.
     */
    val error: UiText? = when (errorStatus) {
        ErrorCode.IMAGE_GENERATION_CONCURRENT_LIMIT_EXCEEDED ->
            ErrorCode.IMAGE_GENERATION_CONCURRENT_LIMIT_EXCEEDED.message
        else -> if (message != null) PlainText(message) else null
    }

    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        // The dialog opens only when the model supports fast track. A concurrent-limit error
        // without that support falls through to the generic error effect.
        if (errorStatus == ErrorCode.IMAGE_GENERATION_CONCURRENT_LIMIT_EXCEEDED &&
            input?.model?.fastTrackConfig?.isSupported == true
        ) {
            return ReducerResult(
                previousState.copy(
                    isGenerating = false,
                    isLoaderDismissible = false,
                    concurrentLimitDialogInput = input,
                ),
                null,
            )
        }

        // This branch ignores message and shows the dialog instead of an error effect.
        if (errorStatus == ErrorCode.HIGH_SERVER_LOAD) {
            return ReducerResult(
                previousState.copy(
                    isGenerating = false,
                    isLoaderDismissible = false,
                    showHighServerLoadDialog = true,
                ),
                null,
            )
        }

        val newState =
            previousState.copy(
                isGenerating = false,
                isLoaderDismissible = false,
            )

        // Falls back to a generic string resource when no text was built, for example when
        // errorStatus and message are both null.
        val finalEffect = ShowError(error ?: ResourceText(R.string.general_somethingWrong))

        return ReducerResult(newState, finalEffect)
    }
}
