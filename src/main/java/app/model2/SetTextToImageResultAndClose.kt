/*
 * Effect carrying an untyped result list, emitted by ContinueGeneratingInEditor's reducer.
 */
package app.model2

data class SetTextToImageResultAndClose(val result: List<*>) :
    RedwoodState()
