package app.redwood

/** State of the redwood export screen. */
data class RedwoodExportViewState(
	val redwoodProgress: Int,
	val templateProgress: Int,
	val exportState: RenderState
)
