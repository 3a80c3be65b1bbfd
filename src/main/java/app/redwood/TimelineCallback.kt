/*
 * Dispatches one untyped argument to one of many editor actions, chosen by the integer kind fixed
 * at construction, so one class can stand in for many different callbacks of the editor fragment.
 * Each branch casts its argument to the type it expects, then drives the fragment's view binding,
 * view model, editor timeline and child fragment manager. Branches that edit the timeline change
 * items in place, then give the same timeline back to the editor and notify it so listeners
 * redraw. Kind 19 creates further instances with kinds 26 and 27 for the media options sheet, so
 * those numbers must stay in step with their branches.
 */
package app.redwood

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import app.generation.GenerationProgress
import app.logging.AppLog
import app.media.MediaOptionType
import app.network2.AudioType
import app.network2.EditMode
import app.network2.PreviewMode
import app.fragments.InteractionViewState
import app.redwood.params.TemplateType
import app.undo.RedwoodViewState
import app.timeline.AnimatedTimelineItem
import app.timeline.AudioTimelineItem
import app.timeline.ClipFactory
import app.timeline.EditSide
import app.timeline.GeneratingState
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.ItemType
import app.timeline.LayerItem
import app.timeline.MainTrackEditingState
import app.timeline.MainTrackItem
import app.timeline.MotionItem
import app.timeline.Movable
import app.timeline.MoveDirection
import app.timeline.OverlayMotion
import app.timeline.RenderState
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimelineManager
import app.timeline.TopicStore
import app.timeline.TransitionTimelineItem
import app.timeline.TrimmableItem
import app.timeline.VideoTimelineItem
import app.timeline.layer.LayerType
import app.ui.hideBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.update
import toolbox.ToolRegistry
import toolbox.ToolType
import toolbox.ToolboxGroup
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The kind decides both the action and the runtime type that p1 must have; an argument of another
 * type fails at the cast with a ClassCastException, and the non-null casts on nullable types fail
 * with a NullPointerException.
 */
class TimelineCallback(
    val fragment: RedwoodFragment,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Returns Unit for every kind except the fallback branch, which returns a Boolean; kinds 16
     * and 21 to 28 return whatever their private helper returns, which is Unit in each case.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null layer id clears the selection by storing -1, and only a non-null id is
            // tracked as a canvas selection.
            0 -> { val value = p1 as Int?; fragment.editorViewModel.selectedLayerId.update { value ?: -1 }; if (value != null) fragment.session.track("redwood_canvas_select", null) }
            // Closes the tool overlay and the bottom sheet, then pops the top entry of the child
            // back stack.
            1 -> { fragment.binding.toolContainerOverlay.visibility = View.GONE; hideBottomSheet(fragment.behavior); fragment.childFragmentManager.popBackStack() }
            // Only records the timestamp; unlike kind 3 it neither seeks the player nor redraws
            // the canvas.
            2 -> { val value = p1 as Duration; fragment.editorViewModel.lastTimestamp = value }
            3 -> {
                val value = p1 as Duration
                fragment.isActive = true
                // Player and canvas both take microseconds, e.g. a Duration of 1.5 s becomes
                // 1_500_000 for both calls.
                fragment.playerManager.seekRequests.request(value.toLong(DurationUnit.MICROSECONDS))
                fragment.updateCanvasForTime(value.toLong(DurationUnit.MICROSECONDS))
            }
            4 -> {
                val timelineId = p1 as Int
                fragment.session.track("redwood_timeline_add_transition_click", null)
                // The transition tool opens only when the registry holds a TRANSITION tool flagged
                // optional; otherwise the click ends after tracking.
                val tool = ToolRegistry.tools.firstOrNull { it.type == ToolType.TRANSITION }
                if (tool != null && tool.optional) {
                    val remainingDuration = fragment.editorViewModel.editor.getTransitionOffset(timelineId)
                    // A transition needs at least 100 ms of room, e.g. an offset of 80 ms skips
                    // the tool and falls through to the error toast below.
                    val minimumRequiredDuration = 0.1.toDuration(DurationUnit.SECONDS)
                    if (remainingDuration >= minimumRequiredDuration) {
                        val timeline = fragment.editorViewModel.editor.timeline
                        val transition = timeline.transitions.firstOrNull { it.id == timelineId }
                        // When no transition has this id, the generation checks are skipped and
                        // the tool still opens.
                        if (transition != null) {
                            val sortedItems = timeline.sortedItems
                            val startItem = sortedItems.firstOrNull { it.id == transition.startTimelineId }
                            val endItem = sortedItems.firstOrNull { it.id == transition.endTimelineId }
                            // No transition editing while a neighbouring item is still being generated
                            if ((startItem as? TopicStore)?.getTopic()?.status is GeneratingState) {
                                return Unit
                            }
                            if ((endItem as? TopicStore)?.getTopic()?.status is GeneratingState) {
                                return Unit
                            }
                        }

                        // The classification of the current template is passed to the tool as its
                        // selected option group.
                        val currentItem = ToolRegistry.classify(fragment.currentTemplate)

                        // The tool fragment gets the transition id, the tool type id and the
                        // option group through its arguments bundle.
                        val toolFragment = ToolContainerFragment().apply {
                            arguments = bundleOf("timeline_id" to timelineId,
                                "tool_id_key" to tool.type.id,
                                "selected_item_option_group" to currentItem)
                        }
                        fragment.childFragmentManager.beginTransaction()
                            .add(R.id.toolContainer, toolFragment, "tool_fragment_tag").commit()
                        // Expands the sheet so the newly added tool is shown; the early return
                        // keeps the error toast from also appearing.
                        fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        return Unit
                    }
                    // Reached only when the transition offset is below the 100 ms minimum.
                    Toast.makeText(fragment.requireContext(),
                        fragment.resources.getText(R.string.editor_error_transitionEdit),
                        Toast.LENGTH_SHORT).show()
                }
            }
            // Unlike kind 0, the id is stored as given and the selection is not tracked.
            5 -> { val value = p1 as Int; fragment.editorViewModel.selectedLayerId.update { value } }
            // NEXT moves the layer up, and kind 7 uses PREVIOUS to move it down.
            6 -> { val value = p1 as Int; fragment.session.track("redwood_timeline_context_menu_layer_up", null); fragment.editorViewModel.moveLayer(value, MoveDirection.NEXT) }
            7 -> { val value = p1 as Int; fragment.session.track("redwood_timeline_context_menu_layer_down", null); fragment.editorViewModel.moveLayer(value, MoveDirection.PREVIOUS)}
            // Kind 8 renders a whole view state onto the screen; a null state throws here.
            8 -> { val uiModel = (p1 as RedwoodViewState?)!!
                val binding = fragment.binding
                // Resets the indicator to indeterminate on every state; kind 12 may later switch
                // it to a determinate percent.
                binding.progressIndicator.isIndeterminate = true
                if (uiModel.showLoading) {
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.GONE
                }
                binding.progressText.visibility = View.GONE
                if(uiModel.isWatermarkVisible) {
                    binding.watermarkView.visibility = View.VISIBLE
                    binding.watermarkBadge.visibility = View.VISIBLE
                } else {
                    binding.watermarkView.visibility = View.GONE
                    binding.watermarkBadge.visibility = View.GONE
                }

                // The canvas takes the movable items of this state.
                binding.canvasView.getMovableItems = uiModel.movableItems
                val ratio = uiModel.canvasUiModel.canvasSize
                binding.headerView.setOriginalRatio(uiModel.canvasUiModel.originalCanvasSize)
                binding.headerView.setRatio(ratio)
                // The ratio is written as "W:H", e.g. a width ratio of 9 and height ratio of 16
                // gives "9:16", so the container keeps that aspect.
                binding.canvasContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "${ratio.widthRatio}:${ratio.heightRatio}"
                }
                binding.canvasView.setRatio(ratio)
                // With no items for which isRenderable() is true, processing progress is reset,
                // loading is hidden and export is enabled; with at least one, the header shows
                // loading and export is disabled.
                val dataItems = uiModel.timelineUiModel.mainTrackItems.filter { it.isRenderable() }
                if (dataItems.isEmpty()) {
                    binding.canvasView.setProcessingProgress(0, false)
                    binding.headerView.setShowLoading(false)
                    binding.headerView.setExportEnabled(true)
                } else {
                    binding.headerView.setShowLoading(true)
                    binding.headerView.setExportEnabled(false)
                }

                // Redraws the canvas at the timeline's current position so it matches the new
                // state.
                val time = binding.timelineView.currentPosition
                fragment.updateCanvasForTime(time.toLong(DurationUnit.MICROSECONDS))

                // While the view under a tool is visible, the tracks and the toolbox are left as
                // they are.
                if (!fragment.viewUnderToolVisible) {
                    // Tracks are cleared before the new main, layer and transition data are set.
                    binding.timelineView.clearTracks()
                    binding.timelineView.setData(uiModel.timelineUiModel.mainTrackItems,
                        uiModel.timelineUiModel.layerItems,
                        uiModel.timelineUiModel.transitionUiModels,
                        uiModel.timelineRange.start,
                        uiModel.timelineRange.end,
                        uiModel.canUseIntro,
                        uiModel.canUseOutro)
                    // With nothing selected the group is MAIN; a template gets the style group
                    // only with a subscription. The specific types are checked before
                    // MainTrackItem because when takes the first match, and a transition or
                    // unknown item throws an IllegalStateException.
                    binding.toolboxView.setToolboxGroup(
                        uiModel.selectedItem?.let { selected ->
                            when (selected) {
                                is TemplateTimelineItem -> {
                                    if (uiModel.hasSubscription) ToolboxGroup.TEMPLATE_WITH_STYLE else ToolboxGroup.TEMPLATE
                                }
                                is AudioTimelineItem -> ToolboxGroup.MUSIC_OVERLAY
                                is VideoTimelineItem -> ToolboxGroup.MAIN
                                is AnimatedTimelineItem, is ImageOverlayTimelineItem -> ToolboxGroup.IMAGE_OVERLAY
                                is TextTimelineItem -> ToolboxGroup.TEXT_OVERLAY
                                is TransitionTimelineItem -> error("TransitionTimelineItem should not be in the timeline")
                                is ImageTimelineItem -> ToolboxGroup.MAIN
                                is MainTrackItem -> ToolboxGroup.MAIN
                                else -> error("TimelineItem should not be in the timeline")
                            }
                        } ?: ToolboxGroup.MAIN)
                    // Runs after the toolbox group is set, inside the same branch.
                    fragment.updateToolboxItems()
                }
                // No current template clears the canvas selection; a Movable one has its size
                // label and frame synced from the item.
                if (fragment.currentTemplate == null) {
                    binding.canvasView.clearSelection()
                } else if (fragment.currentTemplate is Movable) {
                    binding.canvasView.updateSizeLabel((fragment.currentTemplate as Movable).width,
                        (fragment.currentTemplate as Movable).height,
                        fragment.currentTemplate!!.id)
                    binding.canvasView.updateFromItem(fragment.currentTemplate as Movable)
                }

                // -1 stands for no selection, which also hides the tool container and is passed on
                // to the timeline highlight.
                val selectedId = fragment.currentTemplate?.id ?: -1
                if (selectedId == -1) fragment.hideToolContainer()
                binding.timelineView.highlightSelectedItem(selectedId)
                binding.initialLoader.visibility = View.GONE
                // Runs at most once per preview entry, because the branch switches sourceOrigin to
                // EditMode at its end.
                if (fragment.sourceOrigin == PreviewMode) {
                    fragment.isPreviewOpened = true
                    // The canvas marks the current template selected, with its rendering flag when
                    // it is a template item and false otherwise.
                    binding.canvasView.setSelectedItem(true,
                        fragment.currentTemplate?.id,
                        (fragment.currentTemplate as? TemplateTimelineItem)?.isRendering ?: false)
                    // The timeline's bottom margin is taken from a dimension resource and
                    // truncated to whole pixels.
                    binding.timelineView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = fragment.resources.getDimension(R.dimen.timeline_view_bottom_margin_zero)
                            .toInt()
                    }
                    fragment.refreshControlsVisibility()
                    fragment.sourceOrigin = EditMode
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val value = p1 as Pair<Long, Double?>?
                val binding = fragment.binding
                binding.timelineView.mainTrackView.setRenderingProgress(value)
                val header = binding.headerView
                val totalProgress = fragment.editorViewModel.getOverallProgress()
                header.setProgress(totalProgress)
                // Redraws the canvas at the current position so the frame follows the incoming
                // progress.
                fragment.updateCanvasForTime(fragment.currentPositionUs)
            }
            10 -> {
                val value = p1 as GenerationProgress
                val binding = fragment.binding
                val header = binding.headerView
                val totalProgress = fragment.editorViewModel.getOverallProgress()
                header.setProgress(totalProgress)
                // Per-project progress goes to the timeline as an Int, while the header again
                // takes the overall figure from the view model.
                binding.timelineView.updateGenerationProgress(value.projectId, value.progress.toInt())
                fragment.updateCanvasForTime(fragment.currentPositionUs)
            }
            11 -> {
                val value = p1 as Int
                // Caps the title at 90 percent of the given width in integer arithmetic;
                // multiplying first keeps precision, e.g. 1079 gives 97110 / 100 = 971.
                fragment.binding.headerTitle.maxWidth = value * 90 / 100
            }
            12 -> {
                val value = p1 as Float?
                val binding = fragment.binding
                // A null value or a value of exactly 1f switches to an indeterminate indicator and
                // hides the text.
                // Otherwise the fraction is scaled to a percent, e.g. 0.456 gives 46 and "46%".
                if (value == null || value == 1f) {
                    binding.progressIndicator.isIndeterminate = true
                    binding.progressText.visibility = View.GONE
                } else {
                    binding.progressIndicator.isIndeterminate = false
                    binding.progressIndicator.progress = (value!! * 100).roundToInt()
                    binding.progressText.text = (value * 100).roundToInt().toString() + "%"
                }
            }
            13 -> {
                // True turns on playback state and full screen on the timeline and hides the
                // context menu; false reverses all three. A null value throws.
                val value = (p1 as Boolean?)!!
                val binding = fragment.binding
                binding.timelineView.setPlaybackState(value)
                binding.timelineView.setFullScreen(value)
                binding.contextMenuLayout.visibility = if (value) View.GONE else View.VISIBLE
            }
            14 -> {
                // Kind 14 writes a dragged or resized layer's times back to its model item,
                // converting each Duration to microseconds.
                val value = p1 as LayerItem
                val viewModel = fragment.editorViewModel
                val layerId = value.layerId
                val start = value.start
                val end = value.end
                val trimStart = value.track?.start
                val trimEnd = value.track?.end
                // The view model is marked dirty even when no item has this layer id.
                viewModel.isDirty = true
                val editor = viewModel.editor
                val timeline = editor.timeline
                val item = timeline.allItems.firstOrNull { it.id == layerId }
                if (item != null) {
                    item.startTime = start.toLong(DurationUnit.MICROSECONDS)
                    item.endTime = end.toLong(DurationUnit.MICROSECONDS)
                    // Trim points are written only for a TrimmableItem and only when the layer's
                    // track gives both ends.
                    if (item is TrimmableItem && trimStart != null && trimEnd != null) {
                        item.trimStart = trimStart.toLong(DurationUnit.MICROSECONDS)
                        item.trimEnd = trimEnd.toLong(DurationUnit.MICROSECONDS)
                    }
                    // The same timeline instance is handed back and then announced, so observers
                    // pick up the changed times.
                    editor.setTimeline(timeline)
                    editor.notifyTimelineChanged()
                }
            }
            15 -> {
                val value = p1 as Int
                fragment.editorViewModel.deleteItem(value, true)
            }
            16 -> {
                return duplicateItem(p1)
            }
            17 -> {
                val value = p1 as Int
                // Kind 17 opens the editor that suits the item: templates first, then items
                // holding a topic, then text-to-speech audio with stored data; any other item, or
                // an unknown id, does nothing.
                val item = fragment.editorViewModel.findLayerById(value)
                if (item != null) {
                    if (item is TemplateTimelineItem) {
                        // Checked first, so a template that also holds a topic still goes to
                        // template editing.
                        fragment.editorViewModel.launchForEditing(item)
                    } else if ((item as? TopicStore)?.getTopic() != null) {
                        (item as TopicStore).getTopic()?.let {
                            val topicId = it.id
                            // The topic id and the item id as a string open the text-to-image
                            // screen in edit mode.
                            fragment.showTextToImageFragment(TextToImageMode.Edit(topicId, item.id.toString()))
                        }
                    } else if (item is AudioTimelineItem) {
                        // Only text-to-speech audio with stored data opens the speech screen,
                        // prefilled with its id, voice, text, language and speed.
                        if (item.audioType == AudioType.TextToSpeech) {
                            val ttsItem = item.ttsData
                            if (ttsItem != null) {
                                fragment.openTtsFragment(
                                    value,
                                    ttsItem.voiceName,
                                    ttsItem.text,
                                    ttsItem.languageCode,
                                    ttsItem.speed
                                )
                            }
                        }
                    }
                }
            }
            18 -> {
                val value = p1 as Int
                // Kind 18 recreates the item: scene templates and intro or outro templates load
                // through separate view model calls, and any other template type is ignored.
                val item = fragment.editorViewModel.findLayerById(value)
                if (item is TemplateTimelineItem) {
                    val templateType = item.templateType
                    if (templateType == TemplateType.Scene) {
                        fragment.editorViewModel.loadSceneForEditing(item)
                    } else if (templateType == TemplateType.Intro || templateType == TemplateType.Outro) {
                        fragment.editorViewModel.loadIntroOutroForEditing(item)
                    }
                } else if ((item as? TopicStore)?.getTopic() != null) {
                    val topicItem = item as TopicStore
                    topicItem.getTopic()?.let {
                        val topicId = it.id
                        if (topicItem is ImageTimelineItem) {
                            fragment.showTextToImageFragment(TextToImageMode.Recreate(topicId, topicItem.id.toString()))
                        } else if (topicItem is VideoTimelineItem) {
                            fragment.showQuaveRioFragment(QuaveRioMode.Recreate(topicId, topicItem.id.toString()))
                        }
                    }
                }
            }
            19 -> {
                val value = p1 as LayerType
                // With an item selected, the tap only clears the canvas selection and opens
                // nothing.
                if (fragment.currentTemplate != null) {
                    fragment.binding.canvasView.clearSelection()
                } else {
                    when (value) {
                        LayerType.IMAGE -> {
                            // The sheet reports the chosen option back through kind 26, handled by
                            // onAddImageOrSticker.
                            val callback = TimelineCallback(fragment, 26)
                            RedwoodMediaOptionsBottomSheet(callback, MediaOptionType.visualOptions).show(fragment.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                        }
                        LayerType.TEXT -> {
                            fragment.session.track("redwood_timeline_add_text_click", null)
                            fragment.openTextTool()
                        }
                        LayerType.AUDIO -> {
                            // The sheet reports the chosen option back through kind 27, handled by
                            // onAddMusicOrRecord.
                            val callback = TimelineCallback(fragment, 27)
                            RedwoodMediaOptionsBottomSheet(callback, MediaOptionType.audioOptions).show(fragment.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                        }
                        LayerType.TTS -> {
                            fragment.session.track("redwood_timeline_add_tts_click", null)
                            // Opens the speech screen with id -1 and no prefilled fields, unlike
                            // kind 17, which passes an existing item's data.
                            fragment.openTtsFragment(-1, null, null, null, null)
                        }
                    }
                }
            }
            20 -> {
                val value = p1 as TemplateType
                // Same effect as kind 21, which goes through applyTemplateType.
                fragment.editorViewModel.setIntroOutro(value)
            }
            21 -> {
                return applyTemplateType(p1)
            }
            22 -> {
                return handleSheetResult(p1)
            }
            23 -> {
                return showTrimPreview(p1)
            }
            24 -> {
                return updateTrimPosition(p1)
            }
            25 -> {
                return onTextToImageResult(p1)
            }
            26 -> {
                return onAddImageOrSticker(p1)
            }
            27 -> {
                return onAddMusicOrRecord(p1)
            }
            28 -> {
                return onQuaveRioResult(p1)
            }
            else -> {
                // Catches every kind not listed above, including negative ones.
                val value = p1 as MediaOptionType
                // True when a scene is requested but only intro/outro templates remain
                val remainingTemplates = fragment.editorViewModel.editor.timeline.templateItems
                    .filterNot { it?.isIntroOrOutro() == true }
                // Null template entries survive the filter, since null?.isIntroOrOutro() == true
                // is false. E.g. only an intro and an outro with SCENE gives true, while an intro
                // plus a scene gives false.
                return remainingTemplates.isEmpty() && value == MediaOptionType.SCENE
            }
        }
        return Unit
    }

    /**
     * Shows the trim preview player for the selected id unless the selected item is an image; a
     * null selectedItem passes the check, because null differs from ItemType.Image.
     */
    private fun showTrimPreview(p1: Any?): Any {
        val edit = p1 as MainTrackEditingState
        if (edit.selectedItem?.itemType != ItemType.Image) {
            fragment.isTrimPreviewShown = true
            fragment.binding.trimPreviewPlayerView.visibility = View.VISIBLE
            fragment.editorViewModel.trimPreview.showItem(edit.selectedId)
        }
        return Unit
    }

    /**
     * Seeks the trim preview to the edge being dragged, the trim start for EditSide.LEFT and the
     * trim end otherwise, e.g. dragging the right edge of a range from 1 s to 4 s seeks to 4 s.
     */
    private fun updateTrimPosition(p1: Any?): Any {
        val value = p1 as MainTrackEditingState
        if (value.selectedItem?.itemType != ItemType.Image) {
            val viewModel = fragment.editorViewModel
            // The item is looked up in the state's items by selectedId; a missing item or a null
            // trim range skips the seek.
            val selectedItem = value.items.firstOrNull { it.id == value.selectedId }
            if (selectedItem != null) {
                val trimRange = selectedItem.trimRange
                val targetTimeLine = if (value.side == EditSide.LEFT) {
                    trimRange?.start
                } else {
                    trimRange?.end
                }
                targetTimeLine?.let { viewModel.trimPreview.seekTo(it) }
            }
        }
        return Unit
    }

    /**
     * Handles three independent flags in order; each set flag calls onToolSubmitHandled, so that
     * handler can run more than once for one result.
     */
    private fun handleSheetResult(p1: Any?): Any {
        val result = p1 as InteractionViewState
        val toolSubmitClicked = result.toolSubmitClicked
        val onToolSubmitHandled = result.onToolSubmitHandled
        // A submit only hides the sheet before acknowledging it.
        if (toolSubmitClicked) {
            hideBottomSheet(fragment.behavior)
            onToolSubmitHandled()
        }
        // Closing music also hides the sheet and the view under the tool, then acknowledges the
        // result before removing the music fragment.
        if (result.closeMusicPage) {
            hideBottomSheet(fragment.behavior)
            fragment.setViewUnderToolContainerVisible(false)
            fragment.binding.musicPageContainer.visibility = View.GONE
            onToolSubmitHandled()
            // When no music fragment is found, the method returns here, so closeExportSettings is
            // not looked at in that call.
            val existingMusicFragment = fragment.childFragmentManager.findFragmentByTag(
                "TAG_RedwoodMusicParentFragment") ?: return Unit
            fragment.childFragmentManager.commit {
                remove(existingMusicFragment)
            }
        }
        // Acknowledges first, then removes the export settings fragment if one is attached.
        if (result.closeExportSettings) {
            onToolSubmitHandled()
            val existingExportFragment =
                fragment.childFragmentManager.findFragmentByTag(
                    "export_settings_fragment")
            existingExportFragment?.let {
                fragment.childFragmentManager.commit {
                    remove(it)
                }
            }
        }
        return Unit
    }

    private fun onQuaveRioResult(p1: Any?): Any {
        // Logs the result list, hands it to the view model and pops the child back stack.
        val result = p1 as List<*>
        AppLog.d("QuaveRioFragment result: $result")
        fragment.editorViewModel.onQuaveRioResult(result)
        fragment.childFragmentManager.popBackStack()
        return Unit
    }

    private fun onTextToImageResult(p1: Any?): Any {
        // Logs the result list, hands it to the view model and pops the child back stack, the same
        // steps as onQuaveRioResult.
        val result = p1 as List<*>
        AppLog.d("TextToImageFragment result: $result")
        fragment.editorViewModel.onTextToImageResult(result)
        fragment.childFragmentManager.popBackStack()
        return Unit
    }

    private fun onAddImageOrSticker(p1: Any?): Any {
        // Receives the option chosen in the sheet opened by kind 19 for images; only IMAGE and
        // STICKER act, and other options are ignored.
        val mediaType = p1 as MediaOptionType
        when (mediaType) {
            MediaOptionType.IMAGE -> {
                fragment.session.track("redwood_timeline_add_image_click", null)
                fragment.openMediaSelection()
            }

            MediaOptionType.STICKER -> {
                fragment.session.track("redwood_timeline_add_sticker_click", null)
                fragment.showStickerTool()
            }

            else -> {}
        }
        return Unit
    }

    private fun onAddMusicOrRecord(p1: Any?): Any {
        // Receives the option chosen in the sheet opened by kind 19 for audio; only MUSIC and
        // RECORD act, and other options are ignored.
        val mediaType = p1 as MediaOptionType
        when (mediaType) {
            MediaOptionType.MUSIC -> {
                fragment.session.track("redwood_timeline_add_music_click", null)
                fragment.openMusicLibrary()
            }
            MediaOptionType.RECORD -> {
                fragment.session.track("redwood_timeline_add_record_click", null)
                fragment.openRecordTool()
            }
            else -> {}
        }
        return Unit
    }

    private fun applyTemplateType(p1: Any?): Any {
        // Same effect as kind 20.
        val value = p1 as TemplateType
        fragment.editorViewModel.setIntroOutro(value)
        return Unit
    }

    private fun duplicateItem(p1: Any?): Any {
        // Duplicates the item with this id right after the original. Overlay and audio copies are
        // added without moving anything, while image, video and template copies push every later
        // item and transition back by the original's duration. The transition that started from
        // the original is moved to the copy, and renderable items are then realigned.
        val value = p1 as Int
        val viewModel = fragment.editorViewModel
        viewModel.isDirty = true
        val editor = viewModel.editor
        val timeline = editor.timeline
        val allItems = timeline.allItems
        val transitionItems = timeline.transitions

        val item = allItems.firstOrNull { it.id == value }
        if (item != null) {
            // The copy is placed right after the original
            val startTime = item.endTime
            // The overlay copy's end is capped at the end of the last sorted item, e.g. an
            // original from 2 s to 5 s with the timeline ending at 6 s gives a copy from 5 s to 6
            // s.
            val trackEndTime = minOf(timeline.sortedItems.last().endTime, item.duration + startTime)
            if (item is ImageOverlayTimelineItem) {
                // The copy gets a fresh id, a default position and the next track index instead of
                // the original's.
                val newId = ClipFactory.nextId()
                val imageOverlayMotion = item.motion
                val position = editor.createDefaultPosition()
                val zIndex = editor.nextTrackIndex()
                // The motion is rebuilt from the original's in, out and loop motion types.
                val overlayMotion = OverlayMotion(
                    MotionItem.fromType(imageOverlayMotion.inMotionType),
                    MotionItem.fromType(imageOverlayMotion.outMotionType),
                    MotionItem.fromType(imageOverlayMotion.loopMotionType))
                timeline.addVisual(ImageOverlayTimelineItem(
                    item.uri,
                    item.name,
                    item.bitmap,
                    item.thumbnail,
                    startTime,
                    trackEndTime,
                    newId,
                    item.width,
                    item.height,
                    position,
                    zIndex,
                    item.cropInfo,
                    opacity = item.opacity,
                    motion = overlayMotion))
            } else if (item is AnimatedTimelineItem) {
                val animatedMotion = item.motion
                val newId = ClipFactory.nextId()
                val zIndex = editor.nextTrackIndex()
                val position = editor.createDefaultPosition()
                val overlayMotion = OverlayMotion(
                    MotionItem.fromType(animatedMotion.inMotionType),
                    MotionItem.fromType(animatedMotion.outMotionType),
                    MotionItem.fromType(animatedMotion.loopMotionType))
                // Same steps as for image overlays, using the data class copy with a new id,
                // position, track index and motion.
                timeline.addVisual(
                    item.copy(
                        startTime = startTime,
                        endTime = trackEndTime,
                        id = newId,
                        position = position,
                        zIndex = zIndex,
                        motion = overlayMotion
                    )
                )
            } else if (item is TextTimelineItem) {
                val textMotion = item.motion
                val newId = ClipFactory.nextId()
                val zIndex = editor.nextTrackIndex()
                val position = editor.createDefaultPosition()
                val overlayMotion = OverlayMotion(
                    MotionItem.fromType(textMotion.inMotionType),
                    MotionItem.fromType(textMotion.outMotionType),
                    MotionItem.fromType(textMotion.loopMotionType))
                // Same steps as for image overlays, using the data class copy with a new id,
                // position, track index and motion.
                timeline.addVisual(item.copy(
                    startTime = startTime,
                    endTime = trackEndTime,
                    id = newId,
                    position = position,
                    zIndex = zIndex,
                    motion = overlayMotion))
            } else if (item is AudioTimelineItem) {
                val endTrimTime = item.mediaEndUs
                // The overflow is how far the copy, keeping the original's media range, would run
                // past the timeline, e.g. start 8 s, media from 1 s to 4 s and a 10 s timeline
                // give 1 s of overflow, so the end trim becomes 3 s and the copy ends at 10 s.
                val timelineOverflow = startTime + endTrimTime - item.mediaStartUs - timeline.getDuration()

                // Cut the copy so it does not run past the end of the timeline
                val segmentEndTime = if (timelineOverflow > 0L) {
                    endTrimTime - timelineOverflow
                } else {
                    endTrimTime
                }
                // The audio copy is built by the factory from the source fields, with the speech
                // data passed through its own copy().
                timeline.addAudio(ClipFactory.createAudioItem(
                    uri = item.uri,
                    startTime = startTime,
                    startTrimTime = item.mediaStartUs,
                    endTrimTime = segmentEndTime,
                    durationUs = item.mediaDuration,
                    text = item.text,
                    audioType = item.audioType,
                    ttsData = item.ttsData?.copy()))
            } else if (item is ImageTimelineItem) {
                // The order before shifting is kept so adjustItemPosition can compare it with the
                // order after the copy is inserted.
                val timelineSortedSnapshot = timeline.sortedItems.toMutableList()
                // Shift everything after the original to make room for the copy
                val allSubsequentItems = timeline.sortedItems.filter { it.startTime > item.startUs }
                allSubsequentItems.forEach {
                    it.startTime = it.startTime + item.duration
                    it.endTime = it.endTime + item.duration
                }

                // Transitions starting after the original's start move by the same duration, so
                // they stay attached to the items they join.
                val timelineTransitionItems = transitionItems.filter { it.startUs > item.startUs }
                timelineTransitionItems.forEach { transition ->
                    transition.startUs += item.duration
                    transition.endUs += item.duration
                }
                // The image copy runs exactly one original duration from its start and takes its
                // own copy() of the adjustments and the position.
                val newImageItem = item.copy(
                    startTime = startTime,
                    endTime = item.duration + startTime,
                    id = ClipFactory.nextId(),
                    adjustments = item.adjustments.copy(),
                    position = item.position.copy(),
                    lutData = item.lutData)
                // The transition that led out of the original now leads out of the copy, which
                // sits between the original and the shifted items.
                transitionItems.firstOrNull { it.startTimelineId == item.id }?.startTimelineId = newImageItem.id
                timeline.addItem(newImageItem)
                // Each renderable item is realigned against the old and new sorted orders.
                timeline.renderableItems.forEach {
                    TimelineManager.adjustItemPosition(
                        timelineSortedSnapshot,
                        timeline.sortedItems,
                        it,
                        editor.timeline,
                    )
                }
            } else if (item is VideoTimelineItem) {
                val timelineSortedSnapshot = timeline.sortedItems.toMutableList()
                // Shift everything after the original to make room for the copy
                val allSubsequentItems = timeline.sortedItems.filter { it.startTime > item.startUs }
                allSubsequentItems.forEach {
                    it.startTime = it.startTime + item.duration
                    it.endTime = it.endTime + item.duration
                }
                val timelineTransitionItems = transitionItems.filter { it.startUs > item.startUs }
                timelineTransitionItems.forEach {
                    it.startUs += item.duration
                    it.endUs += item.duration
                }
                // The video copy is built from factory defaults over the same source range and
                // size, and the original's position and adjustments are copied into it.
                val newVideoItem = ClipFactory.createTrackItemWithDefaults(
                    item.uri,
                    startTime,
                    item.mediaStartUs,
                    item.mediaEndUs,
                    item.maxDuration,
                    item.width,
                    item.height,
                )
                newVideoItem.position.copyFrom(item.position.copy())
                newVideoItem.adjustments.copyFrom(item.adjustments.copy())
                val transitionItem =
                    transitionItems.firstOrNull { it.startTimelineId == item.id }
                // The transition that led out of the original now leads out of the copy.
                transitionItem?.startTimelineId = newVideoItem.id
                timeline.addItem(newVideoItem)
                timeline.renderableItems.forEach {
                    TimelineManager.adjustItemPosition(timelineSortedSnapshot, timeline.sortedItems, it, editor.timeline)
                }
            } else if (item is TemplateTimelineItem) {
                // A template that is not Ready is not duplicated: the action is tracked and the
                // method returns before the timeline is changed or handed back.
                if (item.renderState != RenderState.Ready) {
                    fragment.session.track("redwood_timeline_context_menu_duplicate", null)
                    return Unit
                }
                val timelineSortedSnapshot = timeline.sortedItems.toMutableList()
                // Shift everything after the original to make room for the copy
                val allSubsequentItems = timeline.sortedItems.filter { it.startTime > item.startUs }
                allSubsequentItems.forEach {
                    it.startTime = it.startTime + item.duration
                    it.endTime = it.endTime + item.duration
                }

                val timelineTransitionItems = transitionItems.filter { it.startUs > item.startUs }
                timelineTransitionItems.forEach { transition ->
                    transition.startUs += item.duration
                    transition.endUs += item.duration
                }
                // Only the id and the start time are replaced in the template copy.
                val newTemplateItem = item.copy(
                    id = ClipFactory.nextId(),
                    startTime = startTime,
                )
                // The transition that led out of the original now leads out of the copy.
                transitionItems.firstOrNull { it.startTimelineId == item.id }?.startTimelineId = newTemplateItem.id
                timeline.addItem(newTemplateItem)
                timeline.renderableItems.forEach {
                    TimelineManager.adjustItemPosition(
                        timelineSortedSnapshot,
                        timeline.sortedItems,
                        it,
                        editor.timeline,
                    )
                }
            }
            // Shared by every item type that was found: the changed timeline is handed back and
            // announced.
            editor.setTimeline(timeline)
            editor.notifyTimelineChanged()
        }
        // Tracked even when no item has the given id.
        fragment.session.track("redwood_timeline_context_menu_duplicate", null)
        return Unit
    }
}
