/*
 * Routes the editor screen's UI callbacks to the fragment's views and to its editor view model
 * through one function object. Each instance is fixed to a numeric kind when it is built. invoke
 * casts its single argument to the type that kind expects and then updates selection, playback,
 * progress displays, bottom sheets, navigation or the timeline. The two branches that edit the
 * timeline directly change editor.timeline in place, set hasUnsavedChanges, and finish with
 * updateTimeline followed by notifyChanged. Longer work, such as applying AI results or changing
 * templates, is handed to tasks launched in the view model's scope.
 */
package app.redwood.ui

import welratro.AvatarResult
import aimedia.AddAiMediaTask
import aimedia.AddAnimatedVideosTask
import airesult.BridgeVideoResult
import airesult.GeneratedImages
import airesult.VideoResult
import app.analytics.AnalyticsData
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.get
import bottomsheet.hideSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.core.model.obmelio.AnimationData
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.redwood.core.AiCompleted
import com.lanrovo.redwood.core.AiGenerated
import com.lanrovo.redwood.core.AiGenerating
import com.lanrovo.redwood.core.AudioItem
import com.lanrovo.redwood.core.Editor
import com.lanrovo.redwood.core.ImageItem
import com.lanrovo.redwood.core.ImageOverlayItem
import app.timeline.ImageState
import com.lanrovo.redwood.core.ItemPositionChange
import com.lanrovo.redwood.core.LandscapeRatio
import com.lanrovo.redwood.core.LayerDirection
import app.timeline.MainTrackItem
import com.lanrovo.redwood.core.MediaType
import com.lanrovo.redwood.core.Movable
import com.lanrovo.redwood.core.OriginalRatio
import com.lanrovo.redwood.core.PinRatio
import com.lanrovo.redwood.core.PortraitPostRatio
import com.lanrovo.redwood.core.PortraitRatio
import com.lanrovo.redwood.core.SquarePostRatio
import com.lanrovo.redwood.core.SquareRatio
import com.lanrovo.redwood.core.StickerItem
import com.lanrovo.redwood.core.StoryRatio
import com.lanrovo.redwood.core.TallRatio
import com.lanrovo.redwood.core.TemplateItem
import com.lanrovo.redwood.core.TemplateStatus
import com.lanrovo.redwood.core.TextItem
import com.lanrovo.redwood.core.TimelineItemFactory
import com.lanrovo.redwood.core.TransformKeyframes
import app.timeline.TransitionTimelineItem
import com.lanrovo.redwood.core.TrimEvent
import com.lanrovo.redwood.core.TrimSide
import com.lanrovo.redwood.core.Trimmable
import com.lanrovo.redwood.core.VerticalRatio
import com.lanrovo.redwood.core.VideoItem
import com.lanrovo.redwood.core.WideRatio
import com.lanrovo.redwood.core.WidescreenRatio
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import designer.ImageDesignerParams
import jobs.AvatarJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layer.AddLayerType
import layer.SelectLayerOnLayout
import media.MediaOption
import model.AudioSource
import model.Event
import model.TextEditorIdle
import model.TextEditorRequested
import paywall.openPremium
import render.RenderProgress
import sheetstate.SheetEvent
import sorting.TrackItemComparator
import state.AiNavigationRequest
import state.EditorUiState
import tasks.EditorTask
import app.template.TemplateType
import text.getTimelineRenderingText
import app.toolbox.ToolType
import app.toolbox.Toolbox
import app.toolbox.ToolboxGroup
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A callback usable wherever a (Any?) -> Any lambda is expected. kind selects one branch of invoke
 * for the handler's whole life, and fragment supplies every view, tracker and view model the
 * branches touch. Each branch casts p1 with as, so a value of the wrong type throws
 * ClassCastException. Every branch that finishes normally returns Unit.
 */
class EditorActionHandler(val fragment: RedwoodFragment, val kind: Int) : (Any?) -> Any {

    /**
     * Inserts a copy of the item with the given id directly after it and records the duplicate
     * click in analytics. An id that matches no item still logs the event but leaves the timeline
     * untouched. Overlay and audio copies are added beside the original. Main-track copies push
     * every later main-track item and transition right by the item's duration.
     */
    private fun duplicateTimelineItem(p1: Any?): Any {
        val itemId = p1 as Int
        val r = fragment
        val viewModel = r.editorViewModel
        // This is set before the lookup, so even an unknown id marks the project as changed.
        viewModel.hasUnsavedChanges = true
        val editor = viewModel.editor
        val timeline = editor.timeline
        val allItems = timeline.allItems()
        val transitions = timeline.transitions
        val item = allItems.firstOrNull { it.getId() == itemId }
        if (item != null) {
            // The copy is placed right after the original, clipped to the end of the main track
            val start = item.end()
            // An overlay spanning 10–14 on a main track that ends at 16 gives start 14 and end
            // min(16, 4 + 14) = 16, so the copy is shortened to 2. last() throws
            // NoSuchElementException when the main track is empty. Main-track copies ignore this
            // end and work out their own.
            val end = min(timeline.mainTrackItems().last().end(), item.duration() + start)
            when (item) {
                is StickerItem -> {
                    // Stickers are rebuilt through the constructor. The copy receives a fresh id,
                    // the editor's default placement rather than the original's placement, and a
                    // new layer from editor.nextLayer().
                    val id = TimelineItemFactory.nextId()
                    val transform = item.transform
                    val placement = editor.defaultPlacement()
                    val layer = editor.nextLayer()
                    // A new TransformKeyframes is built around copies of the position, scale and
                    // rotation tracks. This way keyframe edits on the duplicate go to a container
                    // separate from the original's.
                    timeline.addOverlay(
                        StickerItem(
                            item.uri,
                            item.name,
                            item.thumbnail,
                            item.frame,
                            start,
                            end,
                            id,
                            item.width,
                            item.height,
                            placement,
                            layer,
                            item.animation,
                            opacity = item.opacity,
                            transform = TransformKeyframes(
                                transform.position.copy(),
                                transform.scale.copy(),
                                transform.rotation.copy()
                            )
                        )
                    )
                }

                is ImageOverlayItem -> {
                    // Same rule as stickers: fresh id, new layer, default placement and a new
                    // TransformKeyframes. copy() carries over every other field.
                    val transform = item.transform
                    val id = TimelineItemFactory.nextId()
                    val layer = editor.nextLayer()
                    val placement = editor.defaultPlacement()
                    timeline.addOverlay(
                        item.copy(
                            start = start,
                            end = end,
                            id = id,
                            placement = placement,
                            layer = layer,
                            transform = TransformKeyframes(
                                transform.position.copy(),
                                transform.scale.copy(),
                                transform.rotation.copy()
                            )
                        )
                    )
                }

                is TextItem -> {
                    // Text overlays follow the same id, layer, placement and transform rule as
                    // image overlays.
                    val transform = item.transform
                    val id = TimelineItemFactory.nextId()
                    val layer = editor.nextLayer()
                    val placement = editor.defaultPlacement()
                    timeline.addOverlay(
                        item.copy(
                            start = start,
                            end = end,
                            id = id,
                            placement = placement,
                            layer = layer,
                            transform = TransformKeyframes(
                                transform.position.copy(),
                                transform.scale.copy(),
                                transform.rotation.copy()
                            )
                        )
                    )
                }

                is AudioItem -> {
                    // Shorten the copy when it would run past the end of the timeline
                    val trimEnd = item.trimEnd
                    // Example: start 8, trimStart 2, trimEnd 7 and timeline duration 10 give
                    // overflow 8 + 7 - 2 - 10 = 3. trimEnd becomes 4, so the copy plays 2..4 and
                    // ends exactly at 10. When overflow is zero or negative, trimEnd is kept.
                    val overflow = start + trimEnd - item.trimStart - timeline.duration()
                    val clippedTrimEnd = if (overflow > 0L) trimEnd - overflow else trimEnd
                    // speech?.copy() keeps null for audio without speech and gives a
                    // text-to-speech copy its own speech settings.
                    val speech = item.speech
                    timeline.addAudio(
                        TimelineItemFactory.createAudio(
                            uri = item.uri,
                            start = start,
                            trimStart = item.trimStart,
                            trimEnd = clippedTrimEnd,
                            sourceDuration = item.sourceDuration,
                            title = item.title,
                            source = item.source,
                            speech = speech?.copy()
                        )
                    )
                }

                is ImageItem -> {
                    // This list is taken before any shift and is passed to realignItem below
                    // together with the updated list. The list object is new, but it holds the
                    // same item objects that the loop below moves.
                    val previousMainTrackItems = timeline.mainTrackItems().toMutableList()
                    // Make room on the main track for the copy
                    val laterItems = timeline.mainTrackItems().filter { it.start() > item.startTime }
                    for (laterItem in laterItems) {
                        laterItem.setStart(laterItem.start() + item.duration())
                        laterItem.setEnd(laterItem.end() + item.duration())
                    }
                    // Transitions after the original shift by the same amount so they stay aligned
                    // with the items they join.
                    val laterTransitions = transitions.filter { it.start > item.startTime }
                    for (transition in laterTransitions) {
                        transition.start = item.duration() + transition.start
                        transition.end = item.duration() + transition.end
                    }
                    val newEnd = item.duration() + start
                    val id = TimelineItemFactory.nextId()
                    // Placement and crop are copied so that framing the duplicate doesn't alter
                    // the original. effects is handed over as it stands.
                    val placement = item.placement.copy()
                    val copy = item.copy(
                        startTime = start,
                        endTime = newEnd,
                        itemId = id,
                        crop = item.crop.copy(),
                        placement = placement,
                        effects = item.effects
                    )
                    // The transition that led out of the original now leads out of the copy,
                    // because the copy now sits between the original and the item that followed
                    // it. The original is left without that outgoing transition.
                    val outgoingTransition = transitions.firstOrNull { it.fromItemId == item.itemId }
                    if (outgoingTransition != null) {
                        outgoingTransition.fromItemId = copy.itemId
                    }
                    // The copy is inserted only after the shifts, so its range no longer overlaps
                    // the items that were moved.
                    timeline.addMainTrackItem(copy)
                    // Every overlay is realigned against the before and after main-track lists, in
                    // the order overlayItems() returns them.
                    for (overlayItem in timeline.overlayItems()) {
                        Editor.realignItem(previousMainTrackItems, timeline.mainTrackItems(), overlayItem, editor.timeline)
                    }
                }

                is VideoItem -> {
                    val previousMainTrackItems = timeline.mainTrackItems().toMutableList()
                    // Make room on the main track for the copy
                    val laterItems = timeline.mainTrackItems().filter { it.start() > item.startTime }
                    for (laterItem in laterItems) {
                        laterItem.setStart(item.duration() + laterItem.start())
                        laterItem.setEnd(item.duration() + laterItem.end())
                    }
                    val laterTransitions = transitions.filter { it.start > item.startTime }
                    for (transition in laterTransitions) {
                        transition.start = item.duration() + transition.start
                        transition.end = item.duration() + transition.end
                    }
                    // Videos are recreated through createVideo with the same source, trim, volume
                    // and speed, and with null as the last argument. No id is requested here. The
                    // transition below is re-pointed to whatever itemId the factory gave the copy.
                    val copy = TimelineItemFactory.createVideo(
                        item.uri,
                        start,
                        item.trimStart,
                        item.trimEnd,
                        item.sourceDuration,
                        item.volume,
                        item.speed,
                        null
                    )
                    // setFrom writes the placement and crop onto the new video's own instances
                    // instead of replacing them.
                    copy.placement.setFrom(item.placement.copy())
                    copy.crop.setFrom(item.crop.copy())
                    val outgoingTransition = transitions.firstOrNull { it.fromItemId == item.itemId }
                    if (outgoingTransition != null) {
                        outgoingTransition.fromItemId = copy.itemId
                    }
                    timeline.addMainTrackItem(copy)
                    for (overlayItem in timeline.overlayItems()) {
                        Editor.realignItem(previousMainTrackItems, timeline.mainTrackItems(), overlayItem, editor.timeline)
                    }
                }

                is TemplateItem -> {
                    // A template that isn't Ready is not duplicated. The click is still logged,
                    // and the method returns before updateTimeline and notifyChanged.
                    if (item.status != TemplateStatus.Ready) {
                        r.redwoodAnalyticsTracker.logEvent("redwood_timeline_context_menu_duplicate", null)
                        return Unit
                    }
                    val previousMainTrackItems = timeline.mainTrackItems().toMutableList()
                    // Make room on the main track for the copy
                    val laterItems = timeline.mainTrackItems().filter { it.start() > item.startTime }
                    for (laterItem in laterItems) {
                        laterItem.setStart(item.duration() + laterItem.start())
                        laterItem.setEnd(item.duration() + laterItem.end())
                    }
                    val laterTransitions = transitions.filter { it.start > item.startTime }
                    for (transition in laterTransitions) {
                        transition.start = item.duration() + transition.start
                        transition.end = item.duration() + transition.end
                    }
                    // Only the id and the start time are replaced. Every other field comes from
                    // the original.
                    val copy = item.copy(itemId = TimelineItemFactory.nextId(), startTime = start)
                    val outgoingTransition = transitions.firstOrNull { it.fromItemId == item.itemId }
                    if (outgoingTransition != null) {
                        outgoingTransition.fromItemId = copy.itemId
                    }
                    timeline.addMainTrackItem(copy)
                    for (overlayItem in timeline.overlayItems()) {
                        Editor.realignItem(previousMainTrackItems, timeline.mainTrackItems(), overlayItem, editor.timeline)
                    }
                }
            }
            // These run once, after whichever branch ran, in the same order the position-change
            // branch uses.
            editor.updateTimeline(timeline)
            editor.notifyChanged()
        }
        r.redwoodAnalyticsTracker.logEvent("redwood_timeline_context_menu_duplicate", null)
        return Unit
    }

    /**
     * Each branch handles one kind, and the cast on its first line gives the type p1 must have. An
     * early return Unit leaves invoke directly, skipping the rest of that branch.
     */
    override fun invoke(p1: Any?): Any {
        val r = fragment
        return when (kind) {
            0 -> {
                // A null id clears the selection by storing -1, the value the state-render branch
                // also treats as nothing selected. Analytics is logged only for a real selection.
                val itemId = p1 as Int?
                val viewModel = r.editorViewModel
                val selectedId = itemId ?: -1
                viewModel.selectedItemId.update { selectedId }
                if (itemId != null) {
                    r.redwoodAnalyticsTracker.logEvent("redwood_canvas_select", null)
                }
                Unit
            }

            1 -> {
                // The callback is only cast, never used. Closing hides the temporary duration view
                // and the sheet, then pops the child back stack.
                p1 as OnBackPressedCallback
                r.binding.tempChooseDurationView.visibility = View.GONE
                r.behavior.hideSheet()
                r.childFragmentManager.popBackStack()
                Unit
            }

            2 -> {
                val offset = p1 as Duration
                // The offset is stored for later object insertions. Nothing is inserted here.
                r.editorViewModel.pendingObjectInsertionOffset = offset
                Unit
            }

            3 -> {
                val position = p1 as Duration
                // The touch flag is set before seeking. The position goes to the player and to
                // onSeekBarProgressChanged in microseconds, so 1.5 s becomes 1_500_000.
                r.isUserTouchingTracker = true
                val playerController = r.playerController
                val positionUs = position.toLong(DurationUnit.MICROSECONDS)
                playerController.videoPlayer.seekTo(positionUs)
                r.onSeekBarProgressChanged(position.toLong(DurationUnit.MICROSECONDS))
                Unit
            }

            4 -> {
                val timelineId = p1 as Int
                // This is logged on every click, even when the tool is disabled or the transition
                // is rejected.
                r.redwoodAnalyticsTracker.logEvent("redwood_timeline_add_transition_click", null)
                val transitionTool = Toolbox.items.firstOrNull { it.type == ToolType.TRANSITION }
                if (transitionTool != null && transitionTool.isEnabled) {
                    val itemDuration = r.editorViewModel.editor.itemDuration(timelineId)
                    // A transition needs an item of at least 100 ms. An 80 ms item skips the tool
                    // and falls through to the error toast.
                    if (itemDuration >= 0.1.toDuration(DurationUnit.SECONDS)) {
                        val timeline = r.editorViewModel.editor.timeline
                        // When no transition has this id, the generating check is skipped and the
                        // tool opens anyway.
                        val transition = timeline.transitions.firstOrNull { it.transitionId == timelineId }
                        if (transition != null) {
                            val mainTrackItems = timeline.mainTrackItems()
                            val source = mainTrackItems.firstOrNull { it.getId() == transition.fromItemId }
                            val target = mainTrackItems.firstOrNull { it.getId() == transition.toItemId }
                            // Transitions can't be edited while a neighbouring AI item is still generating
                            if ((source as? AiGenerated)?.aiData()?.status is AiGenerating) {
                                return Unit
                            }
                            if ((target as? AiGenerated)?.aiData()?.status is AiGenerating) {
                                return Unit
                            }
                        }
                        // The option group comes from the currently selected timeline item, not
                        // from timelineId. The tool fragment replaces whatever is in
                        // toolContainer, and the sheet is then expanded.
                        val optionGroup = Toolbox.optionGroupFor(r.selectedTimelineItem)
                        val toolFragment = ToolContainerFragment()
                        toolFragment.arguments = bundleOf(
                            "timeline_id" to timelineId,
                            "tool_id_key" to transitionTool.type.toolId,
                            "selected_item_option_group" to optionGroup
                        )
                        r.childFragmentManager.beginTransaction()
                            .replace(R.id.toolContainer, toolFragment, "tool_fragment_tag")
                            .commit()
                        r.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        return Unit
                    }
                    // This is reached only when the tool is enabled but the item is shorter than
                    // 0.1 s. A disabled or missing tool returns Unit with no feedback.
                    Toast.makeText(
                        r.requireContext(),
                        r.resources.getText(R.string.editor_error_transitionEdit),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }

            5 -> {
                val itemId = p1 as Int
                r.editorViewModel.selectedItemId.update { itemId }
                Unit
            }

            6 -> {
                val itemId = p1 as Int
                r.redwoodAnalyticsTracker.logEvent("redwood_timeline_context_menu_layer_up", null)
                // NEXT moves the item one way in the layer order and PREVIOUS, in kind 7, the
                // other. The view model applies the change.
                r.editorViewModel.changeObjectOrdinal(itemId, LayerDirection.NEXT)
                Unit
            }

            7 -> {
                val itemId = p1 as Int
                r.redwoodAnalyticsTracker.logEvent("redwood_timeline_context_menu_layer_down", null)
                r.editorViewModel.changeObjectOrdinal(itemId, LayerDirection.PREVIOUS)
                Unit
            }

            8 -> {
                // Renders a whole EditorUiState in this order: the loading overlay and middle dot,
                // the aspect-ratio header and canvas, export availability, the timeline when it
                // isn't built yet, the selection, and a pending text editor request.
                val state = p1 as EditorUiState
                r.binding.loadingTextView.isIndeterminate = true
                val timelineContent = state.timelineContent
                val showMiddleDot = state.showMiddleDot
                val ratios = state.ratios
                r.binding.loadingOverlay.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                r.binding.progressText.visibility = View.GONE
                r.binding.middleDotWrapper.visibility = if (showMiddleDot) View.VISIBLE else View.GONE
                r.binding.middleDot.visibility = if (showMiddleDot) View.VISIBLE else View.GONE
                r.binding.canvasView.setGetMovableItems(state.movableItems)
                val curRatio = ratios.original
                val newRatio = ratios.current
                r.binding.headerView.setOriginalRatio(curRatio)

                val headerView = r.binding.headerView
                val headerBinding = headerView.headerBinding
                // The original ratio gets a localized label and is stored on the header. Every
                // other ratio uses its own label().
                if (newRatio is OriginalRatio) {
                    headerBinding.ratioText.text =
                        headerView.context.resources.getString(R.string.canvas_selection_original)
                    headerView.originalRatio = newRatio
                } else {
                    headerBinding.ratioText.text = newRatio.label()
                }
                // All cards and icons are first reset to the unselected look so that only the card
                // chosen below ends up highlighted. Icons may be null, hence the safe call.
                for (card in headerView.ratioCards) {
                    card.background = headerView.context.getDrawable(R.drawable.gradient_ratio_black)
                }
                for (icon in headerView.ratioIcons) {
                    icon?.setColorFilter(headerView.context.getColor(R.color.n400_old), PorterDuff.Mode.SRC_IN)
                }
                // Each ratio type maps to one card. Ratios without a dedicated icon pass null.
                // selectRatio also receives the orientation drawable to show.
                when (newRatio) {
                    is OriginalRatio -> headerView.selectRatio(
                        headerBinding.originalCard, headerBinding.originalIcon, R.drawable.ic_orientation_square
                    )

                    is SquareRatio -> headerView.selectRatio(
                        headerBinding.squareCard, headerBinding.squareIcon, R.drawable.ic_orientation_square
                    )

                    is PortraitRatio -> headerView.selectRatio(
                        headerBinding.portraitCard, headerBinding.portraitIcon, R.drawable.ic_orientation_vertical
                    )

                    is StoryRatio -> headerView.selectRatio(
                        headerBinding.storyCard, headerBinding.storyIcon, R.drawable.ic_orientation_vertical
                    )

                    is LandscapeRatio -> headerView.selectRatio(
                        headerBinding.landscapeCard, null, R.drawable.ic_orientation_horizontal
                    )

                    is SquarePostRatio -> headerView.selectRatio(
                        headerBinding.squarePostCard, null, R.drawable.ic_orientation_square
                    )

                    is PortraitPostRatio -> headerView.selectRatio(
                        headerBinding.portraitPostCard, null, R.drawable.ic_orientation_vertical
                    )

                    is WideRatio -> headerView.selectRatio(
                        headerBinding.wideCard, null, R.drawable.ic_orientation_horizontal
                    )

                    is PinRatio -> headerView.selectRatio(
                        headerBinding.pinCard, null, R.drawable.ic_orientation_vertical
                    )

                    is TallRatio -> headerView.selectRatio(
                        headerBinding.tallCard, null, R.drawable.ic_orientation_vertical
                    )

                    is VerticalRatio -> headerView.selectRatio(
                        headerBinding.verticalCard, headerBinding.verticalIcon, R.drawable.ic_orientation_vertical
                    )

                    is WidescreenRatio -> headerView.selectRatio(
                        headerBinding.widescreenCard, headerBinding.widescreenIcon, R.drawable.ic_orientation_horizontal
                    )
                }

                val canvasContainer = r.binding.canvasContainer
                val canvasLayoutParams = canvasContainer.layoutParams as ConstraintLayout.LayoutParams
                // ConstraintLayout reads dimensionRatio as width:height, so widthRatio 9 and
                // heightRatio 16 give "9:16". The params are assigned back to the container so
                // that the new ratio takes effect.
                canvasLayoutParams.dimensionRatio = "${newRatio.widthRatio()}:${newRatio.heightRatio()}"
                canvasContainer.layoutParams = canvasLayoutParams
                r.binding.canvasView.setRatio(newRatio)
                // When no main-track item is rendering, the canvas moves to item 0,
                // enableRatioSelectionAndDimension gets false and export is enabled. While any
                // item renders, that call gets true and export is disabled.
                if (timelineContent.mainTrackItems.none { it.isRendering() }) {
                    r.binding.canvasView.setCurrentItem(0, false)
                    r.binding.headerView.enableRatioSelectionAndDimension(false)
                    r.binding.headerView.setExportEnabled(true)
                } else {
                    r.binding.headerView.enableRatioSelectionAndDimension(true)
                    r.binding.headerView.setExportEnabled(false)
                }
                val currentPosition = r.binding.timelineView.currentPosition
                r.onSeekBarProgressChanged(currentPosition.toLong(DurationUnit.MICROSECONDS))
                // The timeline views are rebuilt from scratch only while setUpTimelineBinding is
                // false. Every item list, layer view, second label and tick is cleared before
                // setUpStickers fills them again from the state, so nothing is drawn twice.
                if (!r.setUpTimelineBinding) {
                    val timelineView = r.binding.timelineView
                    timelineView.overlayItems.clear()
                    timelineView.audioItems.clear()
                    timelineView.transitionItems.clear()
                    timelineView.layersContainer.removeAllViews()
                    val secondsView = timelineView.secondsView
                    secondsView.labels.clear()
                    secondsView.ticks.clear()
                    secondsView.removeAllViews()
                    timelineView.layerLayout.reset()
                    r.binding.timelineView.setUpStickers(
                        timelineContent.mainTrackItems,
                        timelineContent.overlayItems,
                        timelineContent.audioItems,
                        state.span.start,
                        state.span.end,
                        state.scrollOffset,
                        state.zoom
                    )
                    val item = state.selectedItem
                    // The first matching branch wins, so the specific item types listed are chosen
                    // before the general MainTrackItem case. No selection falls back to the VIDEO
                    // group. A TransitionTimelineItem or any unmatched item type throws
                    // IllegalStateException.
                    val toolboxGroup = if (item != null) {
                        val hasTemplateStyle = state.hasTemplateStyle
                        when (item) {
                            is TemplateItem -> if (hasTemplateStyle) ToolboxGroup.TEMPLATE_WITH_STYLE else ToolboxGroup.TEMPLATE
                            is AudioItem -> ToolboxGroup.MUSIC_OVERLAY
                            is VideoItem -> ToolboxGroup.VIDEO
                            is ImageOverlayItem -> ToolboxGroup.IMAGE_OVERLAY
                            is StickerItem -> ToolboxGroup.IMAGE_OVERLAY
                            is TextItem -> ToolboxGroup.TEXT_OVERLAY
                            is TransitionTimelineItem -> throw IllegalStateException(
                                "TransitionTimelineItem should not be in the timeline"
                            )

                            is ImageItem -> {
                                // An idle image without a finished AI generation is edited as a still image
                                val isStillImage = item.loadState == ImageState.IDLE &&
                                    item.aiData.let { it == null || it.status == AiCompleted }
                                // An idle image whose aiData is null or AiCompleted gets IMAGE.
                                // One that is still loading or mid-generation gets VIDEO.
                                if (isStillImage) ToolboxGroup.IMAGE else ToolboxGroup.VIDEO
                            }

                            is MainTrackItem -> ToolboxGroup.VIDEO
                            else -> throw IllegalStateException("TimelineItem should not be in the timeline")
                        }
                    } else {
                        ToolboxGroup.VIDEO
                    }
                    r.binding.toolboxView.setToolboxGroup(toolboxGroup)
                    // This runs only in the rebuild path, after the toolbox group is set.
                    r.initializeTimelineLater()
                }

                // Canvas selection is drawn only for Movable items. A selected item that isn't
                // Movable leaves the canvas selection as it was.
                if (r.selectedTimelineItem == null) {
                    r.binding.canvasView.clearSelection()
                } else if (r.selectedTimelineItem is Movable) {
                    val canvasView = r.binding.canvasView
                    val width = (r.selectedTimelineItem as Movable).width
                    val height = (r.selectedTimelineItem as Movable).height()
                    canvasView.showSelection(width, height, r.selectedTimelineItem!!.getId())
                    r.binding.canvasView.bindMovable(r.selectedTimelineItem as Movable)
                }
                val selectedTimelineItemId = r.selectedTimelineItem?.getId() ?: -1

                // -1 means nothing is selected, and in that case the duration bottom sheet is
                // shown.
                if (selectedTimelineItemId == -1) {
                    r.showDurationBottomSheet()
                }
                val timelineView = r.binding.timelineView
                timelineView.selectedItemId = selectedTimelineItemId
                timelineView.refreshSelection()
                val layerLayout = timelineView.layerLayout
                // Layer lookups need laid-out children. When layout is done and nothing is
                // pending, the matching layer is selected and scrolled to now, and only if it
                // differs from the current one. Otherwise SelectLayerOnLayout is handed the same
                // id for when the layout changes.
                if (layerLayout.isLaidOut && !layerLayout.isLayoutRequested) {
                    val selectedLayer = layerLayout.selectedLayer
                    if (selectedLayer == null || selectedTimelineItemId != selectedLayer.id) {
                        LayerLayout.clearSelection(layerLayout)
                        val layer = LayerLayout.findLayer(selectedTimelineItemId, layerLayout)
                        if (layer != null) {
                            layerLayout.select(layer)
                            LayerLayout.scrollToSelected(layerLayout)
                        }
                    }
                } else {
                    layerLayout.addOnLayoutChangeListener(SelectLayerOnLayout(selectedTimelineItemId, layerLayout))
                }
                timelineView.mainTrack.selectItem(selectedTimelineItemId)
                r.binding.loadingTextLayout.visibility = View.GONE
                // A requested text editor opens here once. The canvas editor is toggled for the
                // selected item, the timeline's bottom margin is set to the zero dimension, and
                // the panel is shown. The flag then returns to TextEditorIdle so that later state
                // updates don't reopen it.
                if (r.isTextEditorVisibility == TextEditorRequested) {
                    r.isSaveTextEditor = true
                    r.binding.canvasView.toggleTextEditor(
                        r.selectedTimelineItem?.getId(),
                        true,
                        (r.selectedTimelineItem as? TemplateItem)?.hasStyle() ?: false
                    )
                    val timelineViewForMargin = r.binding.timelineView
                    val timelineLayoutParams = timelineViewForMargin.layoutParams as ConstraintLayout.LayoutParams
                    timelineLayoutParams.bottomMargin =
                        r.resources.getDimension(R.dimen.timeline_view_bottom_margin_zero).toInt()
                    timelineViewForMargin.layoutParams = timelineLayoutParams

                    r.showTextEditorPanel()
                    r.isTextEditorVisibility = TextEditorIdle
                }
                Unit
            }

            9 -> {
                // p1 is a nullable pair whose first value is matched against item ids and whose
                // second is a percentage. It is stored on the main track as it arrives, null
                // included.
                val rendering = p1 as Pair<*, *>?
                val mainTrack = r.binding.timelineView.mainTrack
                gn0.d_2.a.b("Rendering renderings: $rendering")
                mainTrack.renderingProgress = rendering
                // The index is found in the list sorted by TrackItemComparator and is then used as
                // a child index in itemsContainer, so both must keep the same order. Scene
                // templates match on sceneId and other items on projectId. With a null pair, only
                // a scene item whose sceneId is null can match.
                val targetIndex = mainTrack.items.sortedWith(TrackItemComparator(7)).indexOfFirst { item ->
                    if (item.templateType == TemplateType.Scene) {
                        item.sceneId == rendering?.first as Long?
                    } else {
                        rendering != null && item.projectId == (rendering.first as Number).toLong()
                    }
                }
                val logger = gn0.d_2.a
                logger.b("Rendering index: $targetIndex")
                if (targetIndex != -1) {
                    // This cast throws if the child at that index isn't a FrameLayout. The text
                    // view is found by its pendingTitle tag.
                    val percentageTextView = (mainTrack.binding.itemsContainer[targetIndex] as FrameLayout)
                        .findViewWithTag<TextView>("pendingTitle")
                    if (percentageTextView != null) {
                        // The percentage is rounded, so 42.6 shows as 43. A missing second value
                        // shows 0.
                        val percentage = (rendering?.second as Double?)?.roundToInt() ?: 0
                        val context = mainTrack.context
                        val loadingText = context.getTimelineRenderingText(percentage)
                        logger.b("Rendering - index: $targetIndex, renderingText: $loadingText")
                        percentageTextView.text = loadingText
                    }
                }
                val headerView = r.binding.headerView
                val appBarProgress = r.editorViewModel.appBarProgress
                val headerBinding = headerView.headerBinding
                headerBinding.exportProgress.progress = appBarProgress
                // The header bar is indeterminate at exactly 0 or 100 and shows the real value in
                // between.
                headerBinding.exportProgress.isIndeterminate = appBarProgress == 100 || appBarProgress == 0
                r.onSeekBarProgressChanged(r.currentPositionUs)
                Unit
            }

            10 -> {
                val width = p1 as Int
                // Integer arithmetic truncates: a width of 1081 gives 97290 / 100 = 972.
                r.binding.loadingText.maxWidth = width * 90 / 100
                Unit
            }

            11 -> {
                val progress = p1 as RenderProgress
                val headerView = r.binding.headerView
                val appBarProgress = r.editorViewModel.appBarProgress
                val headerBinding = headerView.headerBinding
                headerBinding.exportProgress.progress = appBarProgress
                headerBinding.exportProgress.isIndeterminate = appBarProgress == 100 || appBarProgress == 0
                val timelineView = r.binding.timelineView
                val targetId = progress.projectId
                val percentage = progress.percent.toInt()
                val mainTrack = timelineView.mainTrack
                // This matches the main-track item whose AI status reports a render for this
                // project id, and items without aiData are skipped. Unlike kind 9, the child
                // lookup uses the unsorted item index and safe casts, so a missing view just skips
                // the update.
                val targetIndex = mainTrack.items.indexOfFirst { item ->
                    val aiData = item.aiData
                    aiData != null && aiData.status.render()?.projectId == targetId
                }

                if (targetIndex != -1) {
                    val itemView = mainTrack.binding.itemsContainer.getChildAt(targetIndex) as? FrameLayout
                    if (itemView != null) {
                        val percentageTextView = itemView.findViewWithTag<TextView>("pendingTitle")
                        if (percentageTextView != null) {
                            val aiData = mainTrack.items[targetIndex].aiData
                            if (aiData != null) {
                                val titleRes = aiData.status.pendingTitleRes()
                                if (titleRes != null) {
                                    val resources = mainTrack.context.resources
                                    // toInt() above truncates, so 37.9 shows as " 37%". At 0 the
                                    // suffix is empty and the title is shown with no number.
                                    val percentageSuffix = " $percentage%"
                                    percentageTextView.text = resources.getString(
                                        titleRes,
                                        if (percentage > 0) percentageSuffix else ""
                                    )
                                }
                            }
                        }
                    }
                }

                r.onSeekBarProgressChanged(r.currentPositionUs)
                Unit
            }

            12 -> {
                val progress = p1 as Float?
                if (progress == null || progress == 1.0f) {
                    r.binding.loadingTextView.isIndeterminate = true
                    r.binding.progressText.visibility = View.GONE
                } else {
                    r.binding.loadingTextView.isIndeterminate = false
                    val percent = progress!! * 100
                    r.binding.loadingTextView.progress = percent.roundToInt()
                    r.binding.progressText.text = "${(progress * 100).roundToInt()}%"
                }
                Unit
            }

            13 -> {
                val isPlaying = p1 as Boolean
                // Playing puts the timeline in full-screen mode and hides the context menu.
                // Pausing restores both.
                r.binding.timelineView.setPlaybackState(isPlaying)
                r.binding.timelineView.setFullScreen(isPlaying)
                r.binding.contextMenuLayout.visibility = if (!isPlaying) View.VISIBLE else View.GONE
                Unit
            }

            14 -> {
                // Applies a move or trim made in the timeline view. Times arrive as Duration and
                // are stored on the item in microseconds.
                val change = p1 as ItemPositionChange
                val viewModel = r.editorViewModel
                val itemId = change.itemId
                val start = change.start
                val end = change.end
                val trim = change.trim
                val trimStart: Duration? = trim?.start
                val trimEnd: Duration? = trim?.end
                // This is set even when the id isn't found, in which case the timeline is neither
                // changed nor republished.
                viewModel.hasUnsavedChanges = true
                val editor = viewModel.editor
                val timeline = editor.timeline
                val item = timeline.allItems().firstOrNull { it.getId() == itemId }
                if (item != null) {
                    item.setStart(start.toLong(DurationUnit.MICROSECONDS))
                    item.setEnd(end.toLong(DurationUnit.MICROSECONDS))
                    // Trim values are applied only to Trimmable items and only when both ends are
                    // present. Otherwise only start and end change.
                    if (item is Trimmable && trimStart != null && trimEnd != null) {
                        item.setTrimStart(trimStart.toLong(DurationUnit.MICROSECONDS))
                        item.setTrimEnd(trimEnd.toLong(DurationUnit.MICROSECONDS))
                    }
                    editor.updateTimeline(timeline)
                    editor.notifyChanged()
                }
                Unit
            }

            15 -> {
                val itemId = p1 as Int
                // Deletion is delegated entirely to the view model.
                r.editorViewModel.deleteTimelineItem(itemId, true)
                Unit
            }

            // Delegates to duplicateTimelineItem, which also returns Unit.
            16 -> duplicateTimelineItem(p1)

            17 -> {
                val itemId = p1 as Int
                // Opens the editor suited to the item, checking in order: templates, then any item
                // with AI data, then text-to-speech audio. Items that match none of these do
                // nothing, as does an unknown id.
                val timelineItem = r.editorViewModel.getTimelineItem(itemId)
                if (timelineItem != null) {
                    if (timelineItem is TemplateItem) {
                        val viewModel = r.editorViewModel
                        viewModel.scope().launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            TemplateItemTask(viewModel, null, timelineItem, viewModel, 1)
                        )
                    } else if ((timelineItem as? AiGenerated)?.aiData() != null) {
                        val data = (timelineItem as AiGenerated).aiData()
                        if (data != null) {
                            r.navigateToTextToImage(
                                TextToImageMode.Edit(
                                    data.aiId,
                                    timelineItem.getId().toString()
                                )
                            )
                        }
                    } else if (timelineItem is AudioItem) {
                        // Only text-to-speech audio can be edited, and only when its speech
                        // settings exist. Those settings prefill the text-to-speech screen for
                        // this item id.
                        if (timelineItem.source == AudioSource.TextToSpeech) {
                            val speech = timelineItem.speech
                            if (speech != null) {
                                r.navigateToTextToSpeech(itemId, speech.text, speech.voice, speech.language, speech.style)
                            }
                        }
                    }
                }
                Unit
            }

            18 -> {
                val itemId = p1 as Int
                val timelineItem = r.editorViewModel.getTimelineItem(itemId)
                if (timelineItem is TemplateItem) {
                    val templateType = timelineItem.templateType
                    // Scene templates and intro or outro templates go to different tasks. Other
                    // template types, and non-template items without AI data, do nothing.
                    if (templateType == TemplateType.Scene) {
                        val viewModel = r.editorViewModel
                        viewModel.scope().launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            TemplateItemTask(viewModel, null, timelineItem, viewModel, 0)
                        )
                    } else if (templateType == TemplateType.Intro || templateType == TemplateType.Outro) {
                        val viewModel = r.editorViewModel
                        viewModel.scope().launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            EditorTask(viewModel, null, timelineItem, viewModel, 21)
                        )
                    }
                } else if ((timelineItem as? AiGenerated)?.aiData() != null) {
                    val generatedItem = timelineItem as AiGenerated
                    val data = generatedItem.aiData()
                    if (data != null) {
                        val aiId = data.aiId
                        // Routing uses the enum ordinal, so it depends on the order in which the
                        // source enum declares its values. 0 recreates in text-to-image, 1 in
                        // QuaveRio, and 2 in the image designer with the timeline's palette id.
                        // Any other ordinal throws NoWhenBranchMatchedException.
                        when (data.source.ordinal) {
                            0 -> r.navigateToTextToImage(
                                TextToImageMode.Recreate(aiId, generatedItem.getId().toString())
                            )

                            1 -> r.navigateToQuaveRio(
                                QuaveRioMode.Recreate(aiId, generatedItem.getId().toString())
                            )

                            2 -> r.navigateToImageDesigner(
                                ImageDesignerParams(
                                    aiId,
                                    r.editorViewModel.editor.timeline.paletteId,
                                    generatedItem.getId().toString()
                                )
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }

            19 -> {
                val type = p1 as AddLayerType
                // With something selected, the tap only clears the canvas selection. Adding a
                // layer takes a second tap with nothing selected.
                if (r.selectedTimelineItem != null) {
                    r.binding.canvasView.clearSelection()
                } else {
                    when (type) {
                        AddLayerType.ADD_IMAGE_VIDEO -> {
                            // Kind 29 has no branch of its own, so items picked in this sheet land
                            // in the final else branch of invoke, which handles MediaOption
                            // values.
                            val handler = EditorActionHandler(r, 29)
                            RedwoodMediaOptionsBottomSheet(MediaOption.mediaOptions, handler)
                                .show(r.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                        }

                        AddLayerType.ADD_TEXT -> {
                            r.redwoodAnalyticsTracker.logEvent("redwood_timeline_add_text_click", null)
                            r.showTextEditor()
                        }

                        AddLayerType.ADD_STICKER -> {
                            val handler = MediaOptionClickHandler(r, 0)
                            RedwoodMediaOptionsBottomSheet(MediaOption.stickerOptions, handler)
                                .show(r.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                        }

                        AddLayerType.ADD_TTS -> {
                            r.redwoodAnalyticsTracker.logEvent("redwood_timeline_add_tts_click", null)
                            // This call passes -1 and no speech fields. The edit path in kind 17
                            // passes an existing id and its saved speech instead.
                            r.navigateToTextToSpeech(-1, null, null, null, null)
                        }
                    }
                }
                Unit
            }

            20 -> {
                val templateType = p1 as TemplateType
                val viewModel = r.editorViewModel
                // The chosen template type is applied by an EditorTask in the view model's scope.
                // Kind 21 launches the same task with the same arguments.
                viewModel.scope().launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    EditorTask(viewModel, null, viewModel, templateType, 20)
                )
                Unit
            }

            21 -> {
                val templateType = p1 as TemplateType
                val viewModel = r.editorViewModel
                viewModel.scope().launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    EditorTask(viewModel, null, viewModel, templateType, 20)
                )
                Unit
            }

            22 -> {
                // Each flag is checked on its own, so one event can trigger several actions and
                // call onHandled more than once.
                val event = p1 as SheetEvent
                val onHandled = event.onHandled
                if (event.isMinimized) {
                    r.behavior.hideSheet()
                    onHandled()
                }
                if (event.isClosed) {
                    r.behavior.hideSheet()
                    r.isBottomSheetVisible = false
                    r.binding.containerNestedScrollView.visibility = View.GONE
                    onHandled()
                    // When no music fragment is attached, the handler returns here, before the
                    // export-closed flag below is examined.
                    val musicFragment = r.childFragmentManager.findFragmentByTag("TAG_RedwoodMusicParentFragment")
                        ?: return Unit
                    r.childFragmentManager
                        .beginTransaction()
                        .remove(musicFragment)
                        .commit()
                }
                // The export settings fragment, if present, is removed after onHandled is called.
                if (event.isExportClosed) {
                    onHandled()
                    val exportFragment = r.childFragmentManager.findFragmentByTag("export_settings_fragment")
                    if (exportFragment != null) {
                        r.childFragmentManager.beginTransaction().remove(exportFragment).commit()
                    }
                }
                Unit
            }

            23 -> {
                val event = p1 as TrimEvent
                val item = event.item()
                // Image items have nothing to preview. A null item also passes this test, since
                // null != Image, and so starts the preview.
                if (item?.mediaType != MediaType.Image) {
                    r.isInTrim = true
                    r.binding.trimPreviewPlayerView.visibility = View.VISIBLE
                    val viewModel = r.editorViewModel
                    viewModel.trimPreview.start(event.itemId)
                }
                Unit
            }

            24 -> {
                val event = p1 as TrimEvent
                val item = event.item()
                if (item?.mediaType != MediaType.Image) {
                    val viewModel = r.editorViewModel
                    val trimItem = event.items().firstOrNull { it.id == event.itemId }
                    if (trimItem != null) {
                        val trim = trimItem.trim
                        // Dragging the left handle previews the trim start and the right handle
                        // the trim end. A null trim or missing item skips the seek.
                        val position: Duration? = if (event.side == TrimSide.LEFT) trim?.start else trim?.end
                        if (position != null) {
                            viewModel.trimPreview.seekTo(position)
                        }
                    }
                }
                Unit
            }

            25 -> {
                val results = p1 as List<*>
                val logger = gn0.d_2.a
                logger.b("TextToImageFragment result: $results")
                // The text-to-image screen is popped before the results are applied.
                r.childFragmentManager.popBackStack()
                val viewModel = r.editorViewModel
                logger.b("onAIFragmentResult: textToImageResult: $results")
                val aiData = results.filterIsInstance<GeneratedImages>().firstOrNull()
                // A single generated image is opened for animation instead of being added
                val aiJourneyAnimationData: AnimationData? = aiData?.images?.singleOrNull()

                if (aiJourneyAnimationData != null) {
                    viewModel.aiNavigation.value = Event(
                        AiNavigationRequest(
                            null,
                            QuaveRioMode.AnimateEditorImage.ImageSource.Remote(
                                aiJourneyAnimationData.imageUrl,
                                aiJourneyAnimationData.prompt
                            ),
                            null
                        )
                    )
                }

                val verticalBridgeVideosArgument = results.filterIsInstance<BridgeVideoResult>()
                val regularVideosArgument = results.filterIsInstance<VideoResult>()

                // Images are passed only when they weren't used for animation, so an image never
                // goes down both paths.
                val imagesArgument =
                    if (aiData != null && aiJourneyAnimationData == null) {
                        aiData.images
                    } else null

                // The task launches when any bridge or regular video is present, or when a
                // GeneratedImages entry was found for adding, even one whose image list is empty.
                if (verticalBridgeVideosArgument.isNotEmpty() || regularVideosArgument.isNotEmpty() || imagesArgument != null) {
                    viewModel.scope().launch(
                        EmptyCoroutineContext,
                        CoroutineStart.DEFAULT,
                        AddAiMediaTask(
                            viewModel,
                            null,
                            verticalBridgeVideosArgument,
                            regularVideosArgument,
                            imagesArgument,
                            viewModel
                        )
                    )
                }
                Unit
            }

            26 -> {
                val results = p1 as List<*>
                gn0.d_2.a.b("QuaveRioFragment result: $results")
                val viewModel = r.editorViewModel
                // Unlike the text-to-image result, the task is launched before the screen is
                // popped, and the whole result list is passed unfiltered.
                viewModel.scope().launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    AddAnimatedVideosTask(viewModel, null, results, viewModel)
                )
                r.childFragmentManager.popBackStack()
                Unit
            }

            27 -> {
                val analyticsData = p1 as AnalyticsData
                // The caller's analytics data is forwarded unchanged to openPremium.
                r.navigator.openPremium(r.requireActivity(), analyticsData = analyticsData)
                Unit
            }

            28 -> {
                val result = p1 as AvatarResult
                gn0.d_2.a.b("WelraTroFragment result: $result")
                val viewModel = r.editorViewModel
                // The avatar result is applied by AvatarJob in the view model's scope.
                viewModel.scope().launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    AvatarJob(viewModel, null, viewModel, result, 9)
                )
                Unit
            }

            else -> {
                // This is reached by kind 29 from the media sheet and by any kind not listed
                // above. Only IMAGE and STICKERS act, and every other option is ignored.
                val itemType = p1 as MediaOption
                when (itemType) {
                    MediaOption.IMAGE -> {
                        // Each pick is logged before its picker opens.
                        r.redwoodAnalyticsTracker.logEvent("redwood_timeline_add_image_click", null)
                        r.pickImageVideo()
                    }

                    MediaOption.STICKERS -> {
                        r.redwoodAnalyticsTracker.logEvent("redwood_timeline_add_sticker_click", null)
                        r.pickSticker()
                    }

                    else -> Unit
                }
                Unit
            }
        }
    }
}
