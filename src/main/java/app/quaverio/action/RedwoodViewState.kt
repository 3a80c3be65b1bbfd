/*
 * Bundles selection, undo/redo, event, account and watermark flags with the canvas and timeline UI
 * models. The intro and outro permissions are computed once at construction from mainTrackItems,
 * so they only change when a new instance is made.
 */
package app.quaverio.action

import app.recorder.RecorderEventHandled
import app.redwood.ui.RedwoodEvent
import app.dispatch5.ReceiverDispatchFunction
import app.timeline.TimedItem
import app.template.TemplateType
import app.timeline.LoadState

data class RedwoodViewState internal constructor(
    val selectedItem: TimedItem?,
    val getMovableItems: ReceiverDispatchFunction,
    val undoRedoState: UndoRedoState,
    val event: RedwoodEvent?,
    val onEventHandled: RecorderEventHandled,
    val isSignIn: Boolean,
    val requireSignInForExport: Boolean,
    val hasSubscription: Boolean,
    val isWatermarkVisible: Boolean,
    val canvasUiModel: CanvasUiModel,
    val timelineUiModel: TimelineUiModel,
    val showLoading: Boolean,
    val isTemplateToolVisible: Boolean,
) {
    /**
     * Each is allowed only when the main track has no item of that template type and nothing is
     * rendering, e.g. an existing Intro blocks intro but not outro.
     */
    val isIntroAllowed: Boolean =
        timelineUiModel.mainTrackItems.find { it.templateType == TemplateType.Intro } == null &&
            !hasRenderingItem()
    val isOutroAllowed: Boolean =
        timelineUiModel.mainTrackItems.find { it.templateType == TemplateType.Outro } == null &&
            !hasRenderingItem()

    /**
     * True if any main track item is in LoadState.Rendering; recomputed on every call.
     */
    fun hasRenderingItem(): Boolean {
        return timelineUiModel.mainTrackItems.find { it.renderingState == LoadState.Rendering } != null
    }
}
