/*
 * Runs one action, picked by kind, when a view it listens to reports a layout change, so code that
 * needs final sizes or window attachment runs after layout. Each branch casts target and payload
 * to the types it expects. Kinds 0 to 10, except 3, unregister first and so act on a single layout
 * pass, while kind 3 waits for the view to be attached. Any other kind, such as 11 from the
 * secondary constructor, stays registered and reports target's visibility on every layout. Kinds 5
 * and 9 rebuild a screen's area views and then chain a further listener for the area view's next
 * layout.
 */
package app.ui.dispatch

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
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
import app.reorder.ReorderView
import app.ui.visibility.ItemVisibilityCallback
import app.support.RecentGifStore
import app.attach.PendingAttach
import app.notify.AttachListener
import app.host.HostDelegate
import app.redwood.ui.ViewState
import app.collect.ClipMode
import app.editor.events.ProjectEditorState
import app.editor.project.ScreenViewState
import app.dispatch4.DispatchTask
import interop.TaggedHandler
import app.collect.FrameDefaults
import app.collect.dpToPx
import app.ui.layout.RedwoodLayoutListener
import app.ui.back.SlideItem
import app.combinators.ReducerResult

/**
 * Layout-change listener that runs one of several layout actions, chosen by [kind].
 */
class LayoutChangeDispatcher(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : View.OnLayoutChangeListener {

    /**
     * Kind 11 falls into the else branch, with view as target and callback as payload, so the
     * visibility check runs on that same view's every layout.
     */
    constructor(callback: ItemVisibilityCallback, view: View) : this(view, 11, callback)

    /**
     * All coordinates are ignored, and only kind, target, payload and view decide what happens. A
     * target or payload of the wrong type for the kind throws ClassCastException at its cast.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {

        when (kind) {
            0 -> {
                // Removed first so the trim view is updated for this one layout pass only.
                // frameQuantity is read at this point, after layout, and passed to loadFrames.
                view.removeOnLayoutChangeListener(this)
                val t = target as TrimFragment
                val frameQuantity = (t.binding.trimView as TrimView).frameQuantity
                val frame = t.requireViewModel().loadFrames(frameQuantity)
                val float = t.requireViewModel().frames.flow.snapshot(FrameDefaults)
                // The payload carries start, end and position. These go to updateTrim in one call,
                // together with the loaded frames, trimState and the snapshot taken with
                // FrameDefaults.
                val p = payload as ReducerResult
                (t.binding.trimView as TrimView).updateTrim(
                    p.start, p.end, p.position, frame,
                    t.trimState, float,
                )
                return
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)

                val dispatcher = target as ReorderView
                val event = payload as MotionEvent
                // dragOffset gets the event and the height of the view that just laid out. The
                // pair's first value becomes translationX and its second translationY of the
                // selected item view, moving it without changing its layout params.
                val pos = dispatcher.dragOffset(event, view.height)

                (dispatcher.selectedView.view as ReorderItemView).translationX =
                    pos.first
                (dispatcher.selectedView.view as ReorderItemView).translationY =
                    pos.second

                return
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)

                val t = target as SoundTrimmer
                // The list cast is unchecked, so elements of another type fail only where an
                // element is read.
                val l = payload as List<Int?>
                (t.binding.trimArea as TrimAreaView).setSampleData(l)
                return
            }
            3 -> {
                val reduced = payload as RecentGifStore
                val item = target as PendingAttach
                // The listener is not removed while the view is off-window. Layouts before
                // attachment leave it in place, so the attach callback fires on the first layout
                // pass that finds the view in a window.
                if (view.isAttachedToWindow) {
                    view.removeOnLayoutChangeListener(this)
                    (item.kind as AttachListener).onAttached()
                    val pending = item.payload as TaggedHandler<Any>?
                    if (pending != null) {
                        // Cleared before posting so the same pending handler is taken only once.
                        // The DispatchTask with kind 17 then runs on the host view's next
                        // animation frame.
                        item.payload = null
                        val deps = (reduced.delegate as HostDelegate).hostView()
                        deps.postOnAnimation(
                            DispatchTask(
                                reduced,
                                17,
                                pending,
                            ),
                        )
                    }
                }
                return
            }
            4 -> {
                view.removeOnLayoutChangeListener(this)

                // Kinds 4 and 8 do the same for two crop layouts: the area is applied once, after
                // this layout pass.
                val t = target as RedwoodCropImageLayout
                val area = payload as Area
                t.bindArea(area)
                return
            }
            5 -> {
                view.removeOnLayoutChangeListener(this)

                // Areas are visited in the order sortedAreas gives, and views not yet children are
                // appended in that order.
                val target = target as ProjectEditorState
                val areas = target.sortedAreas
                val item = payload as RedwoodScreenAreaView
                val screen = target.activeScreen
                item.bindScreen(screen)

                // Only a change of composition drops views: with 7 children, 4 are removed
                // starting at index 3. The name is stored afterwards, so the next pass with the
                // same composition keeps its views.
                if (screen.compositionName != item.currentCompositionName) {

                    // Keep the first three children, drop the views of the previous composition
                    item.removeViews(3, item.children.toList().size - 3)

                    item.currentCompositionName = screen.compositionName
                }

                // With no areas, nothing is added, no selection is made and no further listener is
                // registered.
                if (areas.isNotEmpty()) {
                    // Image and video areas go through createMediaView, and text areas through
                    // createTextView. Any other type gets no view, and a null result skips the
                    // area.
                    areas.forEachIndexed { _, area ->

                        when (area.type) {
                            "image" -> {
                                val view = item.createMediaView(area)
                                if (view != null) {
                                    // Added only when not already a child, because adding a view
                                    // that already has a parent throws. positionAreaView and the
                                    // click listener run either way, so a view that is already
                                    // present is moved to its area's current place.
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                            "video" -> {
                                val view = item.createMediaView(area)
                                if (view != null) {
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                            "text" -> {
                                val view = item.createTextView(area)
                                if (view != null) {
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                        }
                    }

                    // -1 means nothing is selected, and then the first sorted area becomes the
                    // selection. An existing selection is kept.
                    if (item.selectedAreaId == -1) {
                        item.selectedAreaId = areas[0].id
                    }
                    // Registers a kind 7 listener on item, so the follow-up runs after item's next
                    // layout, once the views added above have been laid out.
                    item.addOnLayoutChangeListener(
                        RedwoodLayoutListener(7, item),
                    )
                }

                return
            }
            6 -> {
                val state = payload as ViewState
                view.removeOnLayoutChangeListener(this)

                val t = target as ExportSettingsFragment
                // Every resolution slot gets the bar width divided by the list size, and the
                // highlight is dpToPx(8) narrower. With a bar 1000 px wide and 4 entries, slots
                // are 250 px. Integer division drops the remainder, so a 1001 px bar still gives
                // 250.
                val box = t.binding.selectedResolution.layoutParams as FrameLayout.LayoutParams
                box.width = (t.binding.bar.width / state.resolutionList.size) -
                        dpToPx(8)
                t.binding.selectedResolution.layoutParams = box

                // Layout params are assigned back, not only mutated, so each view requests a new
                // layout with the new width.
                var params = t.binding.txtSd360.layoutParams as ConstraintLayout.LayoutParams
                params.width = t.binding.bar.width / state.resolutionList.size
                t.binding.txtSd360.layoutParams = params

                params = t.binding.containerHd720.layoutParams as ConstraintLayout.LayoutParams
                params.width = t.binding.bar.width / state.resolutionList.size
                t.binding.containerHd720.layoutParams = params

                params = t.binding.containerHd1080.layoutParams as ConstraintLayout.LayoutParams
                params.width = t.binding.bar.width / state.resolutionList.size
                t.binding.containerHd1080.layoutParams = params

                params = t.binding.containerUhd4k.layoutParams as ConstraintLayout.LayoutParams
                params.width = t.binding.bar.width / state.resolutionList.size
                t.binding.containerUhd4k.layoutParams = params

                // Slides the highlight to the selected entry's slot. Width times index becomes a
                // Float before dividing, so nothing is cut off: index 2 of 4 on a 1001 px bar
                // gives 2002f / 4 = 500.5. Each entry marked selected starts its own animation.
                state.resolutionList.forEachIndexed { index, clipMode ->
                    if ((clipMode as ClipMode).isSelected) {
                        t.binding.selectedResolution.animate().translationX(
                            (t.binding.bar.width * index).toFloat() / state.resolutionList.size,
                        ).start()
                    }
                }

                return
            }
            7 -> {
                view.removeOnLayoutChangeListener(this)
                val t = target as AbstractListDetailFragment
                // The back callback is enabled only while the pane is slideable and open, that is,
                // when both panes do not fit side by side and the sliding pane is showing.
                // checkNotNull throws if no callback is set.
                checkNotNull(t.onBackPressedCallback).isEnabled =
                    (payload as SlidingPaneLayout).let { it.isSlideable && it.isOpen }
                return
            }
            8 -> {
                view.removeOnLayoutChangeListener(this)

                val t = target as CropImageLayout
                val area = payload as Area
                t.setArea(area)
                return
            }
            9 -> {
                view.removeOnLayoutChangeListener(this)

                // Same rebuild as kind 5, for the single-screen state and its area view. It chains
                // a kind 10 listener instead of 7.
                val target = target as ScreenViewState
                val areas = target.sortedAreas
                val item = payload as ScreenAreaView
                val screen = target.screen
                item.bindScreen(screen)

                if (screen.compositionName != item.currentCompositionName) {

                    // Keep the first three children, drop the views of the previous composition
                    item.removeViews(3, item.children.toList().size - 3)

                    item.currentCompositionName = screen.compositionName
                }

                if (areas.isNotEmpty()) {
                    areas.forEachIndexed { _, area ->

                        when (area.type) {
                            "image" -> {
                                val view = item.createMediaView(area)
                                if (view != null) {
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                            "video" -> {
                                val view = item.createMediaView(area)
                                if (view != null) {
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                            "text" -> {
                                val view = item.createTextView(area)
                                if (view != null) {
                                    if (item.indexOfChild(view) == -1) {
                                        item.addView(view)
                                    }
                                    item.positionAreaView(view, area)
                                    view.setOnClickListener(item)
                                }
                            }
                        }
                    }

                    if (item.selectedAreaId == -1) {
                        item.selectedAreaId = areas[0].id
                    }
                    item.addOnLayoutChangeListener(
                        RedwoodLayoutListener(
                            10, item,
                        ),
                    )
                }

                return
            }
            10 -> {
                view.removeOnLayoutChangeListener(this)

                val t = target as CropImageLayout
                val item = payload as SlideItem
                // item.area must be non-null, since !! throws otherwise. The slide item itself is
                // passed on along with the flags false and true.
                t.setArea(item.area!!, false, true, item)
                return
            }
            else -> {
                // This branch never unregisters. On every layout, target is checked and the
                // callback runs each time it is VISIBLE, so a visible view reports on every layout
                // pass, not once. INVISIBLE and GONE give no call.
                val t = target as View
                if (t.visibility == View.VISIBLE) {
                    (payload as ItemVisibilityCallback).onViewVisible(t)
                }
                return
            }
        }
    }
}
