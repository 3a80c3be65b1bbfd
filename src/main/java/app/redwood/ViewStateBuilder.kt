/*
 * Turns one set of six positional values (timeline, selected item id, export state, subscription
 * info, media-state map, playing flag) into a RedwoodViewState and emits it on the given
 * collector. On the way it may store a derived canvas ratio on the view model. It may also clear
 * the view model's pending removals and pending transitions, each under its own mutex. The
 * argument order must match the casts below, or a ClassCastException is thrown.
 */
package app.redwood

import app.drag.ListUtils
import app.media.MediaStateHolder
import app.state2.StringResources
import app.timeline.DownloadState
import app.timeline.OriginalRatio
import app.timeline.TemplateTimelineItem
import app.timeline.Timeline
import app.timeline.TransitionTypeFade
import app.ui.callbacks.ValueSupplier
import app.undo.CanvasUiModel
import app.undo.RedwoodViewState
import app.undo.UndoRedoState
import app.util2.AppHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlin.math.min

internal class ViewStateBuilder(private val viewModel: TimelineViewModel) {

    /**
     * Expects at least six entries. Only index 4 may be null, and index 1 may be any Number.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, args: Array<Any?>) {
        val timeline = args[0] as Timeline
        val selectedId = (args[1] as Number).toInt()
        val exportClicked = args[2] as ExportClicked
        val subscriptionInfo = args[3] as SubscriptionInfo
        @Suppress("UNCHECKED_CAST")
        val mediaStateMap = args[4] as Map<String, MediaStateHolder>?
        val isPlaying = args[5] as Boolean

        // When no item has the selected id, the selected item and template item are null and the
        // project counts as empty.
        val selectedItem = timeline.getAllItems().firstOrNull { it.id == selectedId }
        val templateItem = selectedItem as? TemplateTimelineItem
        val isProjectNonEmpty = templateItem != null &&
            AppHelpers.isProjectNonEmpty(templateItem, viewModel.cleaner)
        val showAuthFlow = StringResources.getInstance().getBoolean("redwood_auth_flow") &&
            !subscriptionInfo.isSubscribed

        val canvas = timeline.canvasSize?.let { canvasSize ->
            CanvasUiModel(canvasSize, timeline.originalRatio)
        } ?: run {
            // Without a stored canvas size, derive one from the largest media and scale its shorter side to 1080
            val maxWidths = timeline.imageItems.map { i -> i.width } +
                timeline.videoItems.map { v -> v.width }
            // The widest and the tallest values may come from different items. With no image or
            // video items both sides default to 1080.
            val width = maxWidths.maxOrNull() ?: 1080
            val maxHeights = timeline.imageItems.map { i -> i.height } +
                timeline.videoItems.map { v -> v.height }
            val height = maxHeights.maxOrNull() ?: 1080
            // Example: maxima of 3840 and 2160 give a factor of 1080/2160 = 0.5 and a 1920x1080
            // canvas. A 720x1280 item gives 1080x1920.
            val scaleFactor = 1080.0f / min(width, height)
            val scaledWidth = (width * scaleFactor).toInt()
            val scaledHeight = (scaleFactor * height).toInt()
            val ratio = OriginalRatio(scaledWidth, scaledHeight, "Original", "Original")
            // Stores the derived ratio on the view model as well as using it for this state.
            viewModel.setCanvasRatio(ratio)
            CanvasUiModel(ratio, timeline.originalRatio)
        }

        val timelineUiModel = viewModel.buildTimelineData(timeline, mediaStateMap)

        // all() is true for an empty list, so a timeline with no sorted items also clears pending
        // removals.
        if (timeline.sortedItems.all { it.status == DownloadState.Ready }) {
            viewModel.mutex.withLock { viewModel.pendingRemovals.clear() }
        }

        // An item without a transition fails this check, and no transitions at all passes it.
        if (timeline.getTransitionItems().all { it.transition?.type == TransitionTypeFade }) {
            viewModel.transitionMutex.withLock { viewModel.pendingTransitions.clear() }
        }

        // A function reference, so the movable items are computed each time the state invokes it,
        // not here.
        val movableItems = timeline::getMovableTimelineItems

        // Undo is possible when the history index is above 0, and redo when it is below the last
        // entry index.
        val undoRedoState = UndoRedoState(
            viewModel.getEditor().history.index > 0,
            viewModel.getEditor().history.let { history -> history.index < ListUtils.lastIndex(history.entries) }
        )

        val eventHandler = ValueSupplier(23, viewModel)
        val isSubscribed = subscriptionInfo.isSubscribed
        val purchases = subscriptionInfo.purchases
        val hasPurchases = purchases.isNotEmpty()

        // True only for an untouched, empty project with no purchases. An empty video list
        // satisfies the rendition check.
        val showRedwoodWhenNotInRenditionFlow = !viewModel.frameGenerator.isDirty &&
            purchases.isEmpty() &&
            timeline.sortedItems.isEmpty() &&
            timeline.videoItems.all { it.renditionInfo == null }

        // Arguments are positional and must follow the constructor's parameter order.
        val viewState = RedwoodViewState(
            selectedItem,
            movableItems,
            undoRedoState,
            exportClicked,
            eventHandler,
            isSubscribed,
            showAuthFlow,
            hasPurchases,
            showRedwoodWhenNotInRenditionFlow,
            canvas,
            timelineUiModel,
            isPlaying,
            isProjectNonEmpty,
        )
        // Emits exactly one state per invocation.
        collector.emit(viewState)
    }
}
