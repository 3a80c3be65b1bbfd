/*
 * Runs one of several deferred UI updates once a view has been laid out, so that work needing
 * measured sizes waits for them. The listener holds two untyped slots, payload and target, and
 * mode picks which concrete types they are cast to and which binding or sizing routine receives
 * them. Most branches unregister the listener before acting, so they run once. Mode 3 unregisters
 * only after the view is attached, and the fallback branch never unregisters. The two screen
 * branches rebuild a screen's area views and then register a LayoutChangeCallback on that view.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.animation.AnimationHolder
import app.callbacks.ViewCallback
import app.editor6.TrimRange
import app.media.tasks.MultiTaskRunnable
import app.pending.PendingRequest
import app.predraw.PreDrawController
import app.project.sync2.ScreenViewState
import app.redwood.ViewState
import app.redwood.screen.RedwoodScreenState
import app.reorder.ReorderController
import app.requests.ViewRequest
import app.slide.Slide
import app.units.DpConverter
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView
import com.lanrovo.redwood.toolbox.view.TrimView
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import ui.layout.FragmentHolder

// mode selects which pair of payload and target is updated once the view has been laid out
class LayoutChangeListener(val payload: Any, val mode: Int, val target: Any) :
    View.OnLayoutChangeListener {

    /**
     * Swaps the argument order so the view lands in payload and the callback in target; mode 11
     * has no case of its own, so it reaches the fallback branch.
     */
    constructor(callback: ViewCallback, view: View) : this(view, 11, callback)

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Each branch casts payload and target to the types its mode expects, so a mismatch throws
        // ClassCastException at layout time, not when the listener is registered.
        when (mode) {
            0 -> {
                // Unregistering before binding keeps later layout passes, including any that the
                // binding itself triggers, from binding again.
                v.removeOnLayoutChangeListener(this)
                (payload as CropImageLayout).bindArea(target as Area)
            }

            1 -> {
                v.removeOnLayoutChangeListener(this)
                val state = payload as ScreenViewState
                val sortedAreas = state.sortedAreas
                val view = target as ScreenAreaView
                val screen = state.screen
                ScreenAreaView.loadScreenImage(view, screen)
                // On a composition change, every child after the first three is dropped and the
                // new name is recorded; with 7 children, removeViews(3, 4) leaves indices 0 to 2
                // and discards the old composition's area views.
                if (screen.compositionName != view.compositionName) {
                    view.removeViews(3, view.children.count() - 3)
                    view.compositionName = screen.compositionName
                }
                // With no areas, nothing is created or selected and no follow-up listener is
                // added.
                if (sortedAreas.isNotEmpty()) {
                    // Area types other than text, image and video produce no view and are skipped;
                    // image and video share the same media layout.
                    sortedAreas.forEachIndexed { _, area ->
                        val areaView = when (area.type) {
                            "text" -> ScreenAreaView.createTextView(view, area)
                            "image" -> ScreenAreaView.createMediaLayout(view, area)
                            "video" -> ScreenAreaView.createMediaLayout(view, area)
                            else -> null
                        }
                        // A view that is already a child is only repositioned and given the click
                        // listener, so rerunning with the same composition adds no duplicates.
                        areaView?.let { nonNullAreaView ->
                            if (view.indexOfChild(nonNullAreaView) == -1) {
                                view.addView(nonNullAreaView)
                            }
                            ScreenAreaView.applyAreaLayout(view, nonNullAreaView, area)
                            nonNullAreaView.setOnClickListener(view)
                        }
                    }
                    // -1 means no selection; the last area in sorted order becomes the default,
                    // while an existing choice is kept.
                    if (view.selectedAreaId == -1) {
                        view.selectedAreaId = sortedAreas.last().id
                    }
                    view.addOnLayoutChangeListener(LayoutChangeCallback(0, view))
                }
            }

            2 -> {
                v.removeOnLayoutChangeListener(this)
                val slide = target as Slide
                (payload as CropImageLayout).bindArea(
                    area = slide.mediaArea!!,
                    hasUnmuteButton = false,
                    rotateWrapView = true,
                    slide = slide
                )
            }

            3 -> {
                val request = target as ViewRequest
                val holder = payload as AnimationHolder
                // Until the view is attached, the listener stays registered and this branch is
                // retried on the next layout pass.
                if (v.isAttachedToWindow) {
                    // Once attached, it unregisters, reports layout to the controller and posts
                    // any pending task on the root view for the next animation frame; holder.task
                    // is cleared first, so the task is posted at most once.
                    v.removeOnLayoutChangeListener(this)
                    (holder.controller as PreDrawController).onLaidOut()
                    (holder.task as PendingRequest?)?.let { task ->
                        holder.task = null
                        (request.nodeValue as FragmentHolder).rootView().postOnAnimation(
                            MultiTaskRunnable(request, 17, task)
                        )
                    }
                }
            }

            /*time*/
            4 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = payload as TrimFragment
                val range = target as TrimRange
                fragment.binding.apply {
                    // The TrimView's frameQuantity is read after layout and passed to getFrames;
                    // the range's start, end and thumb width are then bound together with those
                    // frames and the selection.
                    val frameQuantity = (this.timelineContainer as TrimView).frameQuantity
                    val frames = fragment.viewModel.getFrames(frameQuantity)
                    val selectedFrames =
                        fragment.viewModel.repository.frames.selectedFrames(emptySet())
                    (this.timelineContainer as TrimView)
                        .bind(
                            range.startTime,
                            range.endTime,
                            range.thumbWidth,
                            frames,
                            fragment.toolId,
                            selectedFrames
                        )
                }
            }

            /*Reorder*/

            5 -> {
                v.removeOnLayoutChangeListener(this)
                val controller = payload as ReorderController
                // computeDragOffset receives the event and v's height after layout; the pair's
                // first value becomes translationX and its second translationY of the item view.
                with(ReorderController.computeDragOffset(controller, target as MotionEvent, v.height)) {
                    (controller.binding.itemView as ReorderItemView).translationX = first
                    (controller.binding.itemView as ReorderItemView).translationY = second
                }
            }

            6 -> {
                v.removeOnLayoutChangeListener(this)
                // The back callback is enabled only when the pane layout is both slideable and
                // open, and disabled in every other combination; the !! throws if the fragment has
                // no callback.
                val callback = (payload as AbstractListDetailFragment).onBackPressedCallback!!
                val slidingPaneLayout = target as SlidingPaneLayout
                callback.isEnabled = slidingPaneLayout.isSlideable && slidingPaneLayout.isOpen
            }

            7 -> {
                v.removeOnLayoutChangeListener(this)
                // The unchecked cast accepts any List, and its elements are not checked here.
                @Suppress("UNCHECKED_CAST")
                ((payload as SoundTrimmer).binding.trimAreaView as TrimAreaView)
                    .setSampleData(target as List<Nothing>)
            }

            8 -> {
                val state = target as ViewState
                v.removeOnLayoutChangeListener(this)
                (payload as ExportSettingsFragment).binding.apply {
                    (this.selectedResolution.layoutParams as FrameLayout.LayoutParams).apply {
                        // Each option gets an equal integer share of the container's width, and
                        // the selection indicator is 8 dp narrower; a 1000 px container with 4
                        // entries gives 250 px cells and a 250 minus toPx(8) px indicator.
                        // Reassigning layoutParams applies the new width.
                        width =
                            resolutionContainer.width / state.resolutionList.size - DpConverter.toPx(8)
                        selectedResolution.layoutParams = this
                    }
                    (this.txtSd360.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = resolutionContainer.width / state.resolutionList.size
                        txtSd360.layoutParams = this
                    }
                    (this.containerHd720.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = resolutionContainer.width / state.resolutionList.size
                        containerHd720.layoutParams = this
                    }
                    (this.containerHd1080.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = resolutionContainer.width / state.resolutionList.size
                        containerHd1080.layoutParams = this
                    }
                    (this.containerUhd4k.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = resolutionContainer.width / state.resolutionList.size
                        containerUhd4k.layoutParams = this
                    }

                    // The indicator slides to the selected entry's cell; index 2 of 4 in a 1000 px
                    // container gives 1000 * 2 / 4 = 500 px. Multiplying before the float division
                    // keeps the fraction, so 1001 px gives 500.5. An animation starts for each
                    // selected item.
                    state.resolutionList.forEachIndexed { index, item ->
                        if (item.isSelected)
                            selectedResolution.animate().translationX(
                                (resolutionContainer.width * index).toFloat() / state.resolutionList.size
                            )
                                .start()
                    }
                }
            }

            /*redwood*/
            9 -> {
                // Same one-shot binding as mode 0, but for the other crop layout type.
                v.removeOnLayoutChangeListener(this)
                (payload as RedwoodCropImageLayout).bindArea(target as Area)
            }

            // Mirrors mode 1 for the other screen types: it keeps the first three children across
            // a composition change, reuses existing area views and defaults the selection to the
            // last sorted area. The follow-up callback is created with 11 instead of 0.
            10 -> {
                v.removeOnLayoutChangeListener(this)
                val state = payload as RedwoodScreenState
                val sortedAreas = state.sortedAreas
                val view = target as RedwoodScreenAreaView
                val screen = state.screen
                RedwoodScreenAreaView.loadScreenImage(view, screen)
                if (screen.compositionName != view.compositionName) {
                    view.removeViews(3, view.children.count() - 3)
                    view.compositionName = screen.compositionName
                }
                if (sortedAreas.isNotEmpty()) {
                    sortedAreas.forEachIndexed { _, area ->
                        val areaView = when (area.type) {
                            "text" -> RedwoodScreenAreaView.createTextView(view, area)
                            "image" -> RedwoodScreenAreaView.createImageLayout(view, area)
                            "video" -> RedwoodScreenAreaView.createImageLayout(view, area)
                            else -> null
                        }
                        areaView?.let { nonNullAreaView ->
                            if (view.indexOfChild(nonNullAreaView) == -1) {
                                view.addView(nonNullAreaView)
                            }
                            RedwoodScreenAreaView.positionView(view, nonNullAreaView, area)
                            nonNullAreaView.setOnClickListener(view)
                        }
                    }
                    if (view.selectedAreaId == -1) {
                        view.selectedAreaId = sortedAreas.last().id
                    }
                    view.addOnLayoutChangeListener(LayoutChangeCallback(11, view))
                }
            }

            else -> {
                // Fallback, also reached through the secondary constructor's mode 11; the listener
                // is never removed, so onVisible runs after every layout pass in which the view is
                // visible.
                val view = payload as View
                if (view.visibility == View.VISIBLE) {
                    (target as ViewCallback).onVisible(view)
                }
            }
        }
    }

}
