/*
 * Routes two-argument UI callbacks from the Redwood fragment to editor actions, picking the branch
 * by the integer kind fixed at construction. Each branch casts p1 and p2 to the types its caller
 * is expected to pass, so pairing a kind with the wrong arguments throws ClassCastException. Most
 * branches fetch the fragment's editor view model and forward to its timeline, playback controller
 * or event flow. The overlay drag branch first works out a main track index and the animation
 * result branch either opens the animate editor or launches item preparation. Only kind 0 returns
 * a value of its own; the rest end with Unit.
 */
package app.redwood.ui

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import app.account2.ViewEvent
import app.animate.ui.AnimateMode
import app.animate.ui.ImageAnimationResult
import app.compat.getParcelableCompat
import app.quaverio.action.OpenQuaveRioAnimate
import app.quaverio.action.PrepareItemsCoroutine
import app.quaverio.action.ShowError
import app.logging.Logger
import app.timeline.ImageState
import app.timeline.ImageTimelineItem
import app.timeline.ItemType
import app.timeline.MainTrackViewEditingState
import app.timeline.ReorderedItem
import app.timeline.TemplateTimelineItem
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import java.io.File
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch

internal class RedwoodCallbackHandler(
    private val fragment: RedwoodFragment,
    private val kind: Int
) : Function2<Any, Any?, Any> {

    /**
     * Kind 0 returns moveClip's result directly; every other branch, including the early exit in
     * kind 3, ends with Unit.
     */
    override fun invoke(p1: Any, p2: Any?): Any {
        when (this.kind) {
            0 -> {
                val srcId = p1 as Int
                // p2 must be a kotlin Duration, passed straight to moveClip.
                val newStartUs = p2 as Duration
                return this.fragment.getEditorViewModel().playbackController
                    .timelineEditor.moveClip(srcId, newStartUs)
            }
            1 -> {
                this.fragment.updateWatermarkSize(p1 as Int, p2 as Int)
            }
            2 -> {
                val imageId = p1 as Int
                val event = p2 as MotionEvent
                val redwoodFragment = this.fragment
                // True only when an image item with this id exists and has no aiProject; an
                // unknown id gives false.
                val hasEligiblePair = redwoodFragment.getEditorViewModel().timelineManager().timeline.imageItems
                    .any { it.id == imageId && it.aiProject == null }
                redwoodFragment.handleTimelineTouch(imageId, event, hasEligiblePair, 0, false)
            }
            3 -> {
                val imageId = p1 as Int
                val event = p2 as MotionEvent
                val action = event.action
                val redwoodFragment= this.fragment
                // Only ACTION_DOWN (0) computes an overlay index; other actions such as moves and
                // ups pass 0. If the overlay is missing or lacks a thumbnail, bitmap or uri, the
                // handler returns Unit and the touch is not forwarded.
                val pairList = if (action == 0) {
                    val editorViewModel = redwoodFragment.getEditorViewModel()
                    val overlayItem = editorViewModel.timelineManager().timeline.overlayItems
                        .firstOrNull { it.id == imageId }
                    // Select the overlay and find its position among the main track items
                    val reorderedItem = if (overlayItem != null) {
                        val overlayId = overlayItem.id
                        val timelineManager = editorViewModel.timelineManager()
                        val thumbnail = overlayItem.thumbnail
                        val bitmap = overlayItem.bitmap
                        val uri = overlayItem.uri
                        if (thumbnail != null && bitmap != null && uri != null) {
                            timelineManager.startOverlayEditing(
                                thumbnail, bitmap, uri, overlayItem.width, overlayItem.height,
                                overlayItem.frame, overlayItem.effect, overlayItem.settings,
                                overlayItem.trimStart().toLong(DurationUnit.MICROSECONDS)
                            )
                            editorViewModel.selectedOverlayId = overlayId
                            // First main track item starting at or after the overlay, or -1 if
                            // none does; for items starting at 0s, 3s and 6s and an overlay at 4s,
                            // index is 2.
                            var index = editorViewModel.timelineManager().timeline.items()
                                .indexOfFirst { it.startTime() >= overlayItem.startTime() }
                            // first() and last() here need a non-empty main track.
                            val firstItem = editorViewModel.timelineManager().timeline.items().first() as? TemplateTimelineItem
                            val firstIsIntroOrOutro = firstItem != null && firstItem.isIntroOrOutro()
                            val lastItem = editorViewModel.timelineManager().timeline.items().last() as? TemplateTimelineItem
                            val lastIsIntroOrOutro = lastItem != null && lastItem.isIntroOrOutro()
                            // Intro and outro scenes at either end are skipped
                            if (index == 0 && firstIsIntroOrOutro) {
                                index++
                            } else if (index == editorViewModel.timelineManager().timeline.items().lastIndex && lastIsIntroOrOutro) {
                                index--
                            }
                            ReorderedItem(overlayId, overlayItem.startTime(), index)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    reorderedItem?.index ?: return Unit
                } else {
                    0
                }
                redwoodFragment.handleTimelineTouch(
                    srcId = redwoodFragment.getPlayerController().timelineManager.timeline.items()
                        .filterNot { it is TemplateTimelineItem && it.isIntroOrOutro() }.last().getId(),
                    event = event,
                    directionAllowed = true,
                    selectedSegmentProgressBar = pairList,
                    isFirstItemShadow = true
                )
            }
            4 -> {
                val mainTrackViewEditingState = p1 as MainTrackViewEditingState
                val videoTrackInterval = p2 as List<*>
                val redwoodFragment = this.fragment
                // Kind 4 handles a finished trim: it marks setup as not done, hides the edit hint
                // (8 is View.GONE), logs the trim event, then applies the new editing state.
                redwoodFragment.isSetUpDone = false
                redwoodFragment.binding.editHintView.setVisibility(8)
                redwoodFragment.analytics().logEvent("redwood_timeline_trim", null)
                redwoodFragment.getEditorViewModel().applyEditingState(mainTrackViewEditingState, videoTrackInterval)
            }
            5 -> {
                val mainTrackViewEditingState2 = p1 as MainTrackViewEditingState
                val list5 = p2 as List<*>
                val redwoodFragment = this.fragment
                // Kind 5 repeats kind 4 without analytics and skips image items; a null editing
                // item has a null type, so its state is still applied.
                if (mainTrackViewEditingState2.getEditingItem()?.type != ItemType.Image) {
                    redwoodFragment.isSetUpDone = false
                    redwoodFragment.binding.editHintView.setVisibility(8)
                    redwoodFragment.getEditorViewModel().applyEditingState(mainTrackViewEditingState2, list5)
                }
            }
            6 ->  {
                val key = p1 as String
                val bundle = p2 as Bundle
                // Kind 6 handles a fragment result; the ImageAnimationResult is read from the
                // bundle's "key_result" entry.
                val result = getParcelableCompat(bundle,
                      "key_result", ImageAnimationResult::class.java)
                val editorViewModel = this.fragment.getEditorViewModel()
                val events = editorViewModel.loadingState
                Logger.debug("onImageAnimationResult: $result")
                // A missing result emits a generic error ShowError event instead of changing any
                // item.
                if (result == null) {
                    val message = editorViewModel.context.resources.getString(R.string.general_somethingWrong)
                    val errorEvent = ShowError(message)
                    events.l(ViewEvent(errorEvent))
                } else {
                    val resultImageList = editorViewModel.timelineManager().timeline.imageItems
                    // Lookup by id; if ids repeat, the last item with that id wins.
                    val itemsById = resultImageList.associateBy { it.id }

                    val currentList = ArrayList<ImageTimelineItem>()
                    // Keeps result.imageIds order and drops ids no longer on the timeline.
                    for (asd in result.imageIds) {
                        itemsById[asd]?.let { imageTimelineItem -> currentList.add(imageTimelineItem)
                        }
                    }

                    // Custom animate opens the animate editor for the first matching image only;
                    // with no matches nothing happens.
                    if (result.mode == AnimateMode.CUSTOM_ANIMATE) {
                        currentList.firstOrNull()?.let { imageItem ->
                            val id = imageItem.id
                            val templateMediaId = imageItem.aiProject
                            // A projectId of -1 counts as no project, so the image falls back to
                            // its local uri.
                            val aiModelId = templateMediaId?.projectId?.takeIf { it != -1L }
                            val imageSource = aiModelId?.let {
                                QuaveRioMode.AnimateEditorImage.ImageSource.AiProject(it)
                            } ?: run {
                                // A uri without a scheme is treated as a file path and rebuilt as
                                // a file URI.
                                val imageUri = if (imageItem.uri.scheme == null) {
                                    Uri.fromFile(File(imageItem.uri.path ?: ""))
                                } else {
                                    imageItem.uri
                                }
                                QuaveRioMode.AnimateEditorImage.ImageSource.Local(imageUri.toString())
                            }
                            val duration = imageItem.animationDuration()
                            val openEvent = OpenQuaveRioAnimate(id, imageSource, duration)
                            events.l(ViewEvent(openEvent))
                        }
                    }  else {
                        val processedImages = currentList
                        val isTemplate = result.isTemplate
                        val isPreparing = editorViewModel.timelineManager().timeline.imageItems
                        // Passes whether any image is already PREPARING, computed before the new
                        // batch starts.
                        val imagePreparing = isPreparing.any { it.state == ImageState.PREPARING }
                        val callback = editorViewModel::isTimelineImagePreparing
                        val animationRepository = editorViewModel.animationRepository
                        // Preparation runs on the animation repository's httpClient scope, with
                        // isTimelineImagePreparing passed as the callback.
                        animationRepository.httpClient.launch(
                            block = PrepareItemsCoroutine(isTemplate, animationRepository,
                                imagePreparing, processedImages, callback, null)
                        )
                    }
                }
            }
            7 -> {
                this.fragment.openMelnoVex()
            }
            else -> {
                // Any kind other than 0 to 7 launches EditorStartupCoroutine on the view model's
                // coroutine scope.
                val editorViewModel = this.fragment.getEditorViewModel()
                editorViewModel.coroutineScope().launch(block = EditorStartupCoroutine(editorViewModel, null, 1))
            }
        }
        return Unit
    }
}
