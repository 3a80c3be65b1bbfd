/*
 * Ends a failed generation by clearing the generating flags, just as a success does. It then picks
 * a side effect from the cause: a toast, the AI-consent update or the submodel error.
 */
package app.editor.references

import ai.generation.ErrorCode
import com.lanrovo.feature.quaverio.generator.viewmodel.reducer.GeneratingFailedException
import com.lanrovo.jalvomex.R
import text.PlainText
import text.ResourceString

data class GenerateVideoFinishedWithError(
    val cause: Throwable?
) : EditAction() {
    /**
     * Unlisted error codes show the exception's own message if it has one; a null cause or any
     * other throwable shows the generic error string.
     */
    override fun reduce(previousState: EditState) = Pair(
        previousState.copy(
            generatingVideo = null,
            isGenerating = false
        ),
        when (cause) {
            is GeneratingFailedException -> when (cause.errorStatus) {
                ErrorCode.CREDIT_ERROR -> OnShowToastMessage(message = cause.errorStatus!!.errorMessage)
                ErrorCode.SAFETY_ERROR -> OnUpdateAIConsent
                ErrorCode.PROMPT_NOT_EXISTS_ERROR -> OnSubmodelError
                else -> OnShowToastMessage(
                    message = cause.message?.let(::PlainText)
                        ?: ResourceString(R.string.general_somethingWrong)
                )
            }

            else -> OnShowToastMessage(
                message = ResourceString(R.string.general_somethingWrong)
            )
        }
    )
}
