package app.redwood

/** The local render's states (RedwoodExportViewState.exportState). */
object ExportPreparing : RenderState

/** The render runs. */
object ExportRendering : RenderState {
    override fun isRenderable(): Boolean = true
}

/** The video is rendered and in the gallery. */
object ExportFinished : RenderState

/** The render failed (or the video could not be saved). */
data class ExportFailed(val message: String?) : RenderState
