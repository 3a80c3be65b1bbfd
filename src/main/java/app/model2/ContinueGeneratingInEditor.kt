/*
 * Leaves state untouched and emits SetTextToImageResultAndClose carrying the same result list.
 */
package app.model2

data class ContinueGeneratingInEditor(val result: List<*>) :
    TextToImageAction() {
    override fun reduce(previousState: TextToImageState) =
        Pair(
            previousState,
            SetTextToImageResultAndClose(result)
        )
}
