/*
 * Loading flag and item list, defaulting to idle and empty.
 */
package app.editor.state

data class QualityDialogState(
  val isLoading: Boolean = false,
  val qualityItemList: List<Any?> = emptyList()
)
