/*
 * Immutable editor screen state; intro and outro availability is derived from the main track items
 * when each instance is built.
 */
package app.undo

import app.redwood.DispatchingFunctionReference
import app.redwood.ExportClicked
import app.redwood.params.TemplateType
import app.timeline.DownloadState
import app.timeline.TimeRange
import app.ui.callbacks.ValueSupplier

data class RedwoodViewState(
    val selectedItem: TimeRange?,
    val getMovableItems: DispatchingFunctionReference,
    val undoRedoState: UndoRedoState,
    val event: ExportClicked?,
    val onEventHandled: ValueSupplier,
    val isSignIn: Boolean,
    val requireSignInForExport: Boolean,
    val hasSubscription: Boolean,
    val isWatermarkVisible: Boolean,
    val canvasUiModel: CanvasUiModel,
    val timelineUiModel: TimelineUiModel,
    val showLoading: Boolean,
    val isTemplateToolVisible: Boolean
) {
    /**
     * False when an Intro item already exists or any item is rendering; it is computed once per
     * instance, so a copy with new timeline data recomputes it.
     */
    val canAddIntro: Boolean =
        timelineUiModel.mainTrackItems.firstOrNull { it.templateType == TemplateType.Intro } == null && !isRendering()

    val canAddOutro: Boolean =
        timelineUiModel.mainTrackItems.firstOrNull { it.templateType == TemplateType.Outro } == null && !isRendering()

    /**
     * True if at least one main track item is in the Rendering download state; an empty track
     * gives false.
     */
    fun isRendering(): Boolean {
        return timelineUiModel.mainTrackItems.any { it.renderingState == DownloadState.Rendering }
    }
}
