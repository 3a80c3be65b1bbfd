/*
 * Reducer step for a failed generation: it always clears the active generation and maps the
 * failure cause to exactly one UI effect.
 */
package actions

import app.ai.GenerationFailureReason
import com.lanrovo.feature.quaverio.generator.viewmodel.reducer.GeneratingFailedException
import com.lanrovo.jalvomex.R
import text.LiteralText
import text.ResourceText
import store.Pair2

internal data class GenerateVideoFinishedWithError(val cause: Throwable?) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            activeGeneration = null
        )

        // Only GeneratingFailedException causes are inspected; any other throwable, or a null
        // cause, shows the generic error text.
        val effect: UiEffect = when (cause) {
            is GeneratingFailedException -> when (cause.errorStatus) {
                GenerationFailureReason.CUSTOM_ERROR -> {
                    ShowError(cause.errorStatus.errorMessage)
                }

                // A credit shortage and a cancellation each yield their own effect rather than an
                // error message.
                GenerationFailureReason.INSUFFICIENT_CREDITS -> {
                    MediaClip
                }

                GenerationFailureReason.CANCELLED -> {
                    DragListener
                }

                else -> {
                    // Other failure reasons prefer the exception's own message and fall back to
                    // the generic string when that message is null.
                    if (cause.message != null) {
                        ShowError(LiteralText(cause.message!!))
                    } else {
                        ShowError(ResourceText(R.string.general_somethingWrong))
                    }
                }
            }

            else -> ShowError(ResourceText(R.string.general_somethingWrong))
        }
        return Pair2(newState, effect)
    }
}
