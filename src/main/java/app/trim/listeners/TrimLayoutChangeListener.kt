/*
 * Finishes setting up a trim area on its first layout, when widths are known, and then detaches
 * itself. It sets arrow images and colours and derives a pixels-per-duration unit from the track
 * width. It places the arrows by margin from the start and end values and keeps at least two arrow
 * sizes between them. It then refreshes the wave view and labels and attaches arrow, caret and
 * selection touch listeners that all share the unit. Finally it appends the arrow and caret bounds
 * to the view's exclusionRects and applies that list to those three views. Mode 0 targets an
 * IntroTrimAreaView; other modes target a TrimAreaView.
 */
package app.trim.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TrimAreaViewState
import app.binding2.TrimArrowTouchListener
import app.trimmer3.TrimFragmentAction
import app.trimmer3.TrimFragmentHandler
import com.lanrovo.design.view.WaveView
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.jalvomex.R
import gesture.ViewExclusions
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.b0_2
import mathutil.ComponentResolver
import templates.di.ComposeLambda
import uj0.a_2
import uj0.c_2
import uj0.e_2
import app.view.compat.ViewUtilsBase

/**
 * source and layout are cast inside onLayoutChange according to mode; mode 0 also casts the state,
 * helper and extra arguments to TrimFragmentHandler, TrimFragmentAction or ComposeLambda.
 */
class TrimLayoutChangeListener(
    val source: Any,
    val layout: FrameLayout,
    val startState: c_2,
    val model: c_2,
    val endState: c_2,
    val dragState: c_2,
    val helper: a_2,
    val extra: e_2,
    val mode: Int
) : View.OnLayoutChangeListener {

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
        when (mode) {
            0 -> {
                val stateHandler2 = dragState as TrimFragmentHandler
                val uriEvent = model as TrimFragmentHandler
                val trimView = layout as IntroTrimAreaView
                // Removing the listener first means later layout passes, including those triggered
                // by the margin changes below, do not rerun this setup or append the exclusion
                // rects again.
                v.removeOnLayoutChangeListener(this)
                val str = source as AiContextType
                val maxDuration = str.maxDuration
                trimView.binding.left.setImageDrawable(
                    trimView.context.getDrawable(R.drawable.ic_intro_trimmer_arrow_left)
                )
                trimView.binding.right.setImageDrawable(
                    trimView.context.getDrawable(R.drawable.ic_intro_trimmer_arrow_right)
                )
                trimView.binding.trimBackground.setBackgroundColor(trimView.context.getColor(R.color.n10))
                val nct = IntroTrimAreaView.totalWidthOf(trimView)
                val mct = trimView.exclusionRects
                val a = str.duration
                // The unit is track width over duration: a 1000 px track over a duration of 100
                // gives 10, and that value goes to setUnit, updateLabels and every touch listener.
                val d = nct / a
                trimView.setUnit(d)
                val lp1 = trimView.binding.left.layoutParams as ConstraintLayout.LayoutParams
                // The start is scaled and then divided by 100: startMs 2000 with d 10 gives a 200
                // px left margin.
                lp1.leftMargin = ComponentResolver.roundToInt((str.startMs * d) / 100)
                trimView.binding.left.layoutParams = lp1
                val lp2 = trimView.binding.right.layoutParams as ConstraintLayout.LayoutParams
                // The end is divided by 100 before being subtracted: endMs 8000, duration 100 and
                // d 10 give (100 - 80) * 10 = 200 px.
                lp2.rightMargin = ComponentResolver.roundToInt((a - (str.endMs / 100)) * d)
                trimView.binding.right.layoutParams = lp2
                val totalWidth1 = trimView.binding.container.width
                // The space left between the margins: a 1000 px container with margins of 480 and
                // 480 leaves 40.
                val diff1 = totalWidth1 - ((trimView.binding.left.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((trimView.binding.right.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                val diff2 = trimView.resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                // With 30 px arrows the floor is 60, so the right margin shrinks by 20 to 460 and
                // the span becomes exactly two arrows wide.
                if (diff1 <= diff2) {
                    val lp3 = trimView.binding.right.layoutParams as ConstraintLayout.LayoutParams
                    lp3.rightMargin -= (diff2 - diff1)
                    trimView.binding.right.layoutParams = lp3
                }
                trimView.binding.waveView.refresh()
                trimView.updateLabels(d)

                // Both arrows receive the same limit, rounded from maxDuration.
                val startMaxX = ComponentResolver.roundToInt(maxDuration)
                val startHandler = startState as TrimFragmentHandler
                val dragStartMaxX = b0_2()
                // The left arrow uses mode 0 and the right arrow mode 1, each with its own new
                // b0_2 and its own state argument.
                trimView.binding.left.setOnTouchListener(IntroTrimArrowTouchListener(trimView, dragStartMaxX, d, startMaxX, uriEvent, startHandler, 0))
                val endMaxX = ComponentResolver.roundToInt(maxDuration)
                val endHandler = endState as TrimFragmentHandler
                val dragEndMaxX = b0_2()
                trimView.binding.right.setOnTouchListener(IntroTrimArrowTouchListener(trimView, dragEndMaxX, d, endMaxX, uriEvent, endHandler, 1))
                val dragOrigin = Ref.IntRef()
                // Mode 0 makes CaretDragListener treat trimView as an IntroTrimAreaView.
                trimView.binding.caretHandle.setOnTouchListener(CaretDragListener(dragOrigin, trimView, d, stateHandler2, 0))
                val trimStartRef = helper as TrimFragmentAction
                val stateResponse2 = extra as ComposeLambda
                val trimEndRef = b0_2()
                val trimDragOrigin = b0_2()
                // helper fills TrimAreaTouchListener's helper slot, and the two new b0_2 instances
                // fill its startRef and endRef slots.
                trimView.binding.selectionArea.setOnTouchListener(TrimAreaTouchListener(trimView, trimStartRef, trimEndRef, trimDragOrigin, d, stateHandler2, stateResponse2, 0))

                // copyBounds returns new Rect copies, so later changes to the drawables do not
                // alter the entries stored in exclusionRects.
                val drawableBoundFs = trimView.binding.left.drawable.copyBounds()
                val drawableBoundLs = trimView.binding.right.drawable.copyBounds()
                mct.add(drawableBoundFs)
                mct.add(drawableBoundLs)
                mct.add(ViewUtilsBase.getScreenBounds(trimView.binding.caret))
                // All three views get the same list, including any entries it held before this
                // call.
                ViewExclusions.setExclusionRects(trimView.binding.left, mct)
                ViewExclusions.setExclusionRects(trimView.binding.right, mct)
                ViewExclusions.setExclusionRects(trimView.binding.caret, mct)
            }
            else -> {
                val trimView = layout as TrimAreaView
                val uriEvent = model
                val stateHandler2 = dragState
                v.removeOnLayoutChangeListener(this)
                val str = source as TrimAreaViewState
                val maxDuration = str.maxDuration
                val duration = str.duration
                // Only a video trimmer gets new arrow images and a yellow trim background;
                // otherwise only the frame is tinted yellow.
                if (str.isVideoTrimmer) {
                    (trimView.binding.left as ImageView).setImageDrawable(
                        trimView.context.getDrawable(R.drawable.ic_trimmer_arrow_left)
                    )
                    (trimView.binding.right as ImageView).setImageDrawable(
                        trimView.context.getDrawable(R.drawable.ic_trimmer_arrow_right)
                    )
                    trimView.binding.trimBackground.setBackgroundColor(trimView.context.getColor(R.color.colorYellow))
                } else {
                    (trimView.binding.frame as ImageView).setBackgroundColor(
                        trimView.resources.getColor(R.color.colorYellow, null)
                    )
                }
                val nct = TrimAreaView.totalWidthOf(trimView)
                val mct = trimView.exclusionRects
                val a = str.startMs
                // Here a holds startMs and d divides the width by duration, so the left margin is
                // round(startMs * d / 100), as in mode 0.
                val d = nct / duration
                trimView.setUnit(d)
                val lp1 = (trimView.binding.left as ImageView).layoutParams as ConstraintLayout.LayoutParams
                lp1.leftMargin = ComponentResolver.roundToInt((a * d) / 100)
                trimView.binding.left.layoutParams = lp1
                val lp2 = (trimView.binding.right as ImageView).layoutParams as ConstraintLayout.LayoutParams
                // Same end formula as mode 0: the duration minus endMs / 100, scaled by d.
                lp2.rightMargin = ComponentResolver.roundToInt((duration - (str.endMs / 100)) * d)
                trimView.binding.right.layoutParams = lp2
                val totalWidth1 = trimView.binding.container.width
                val diff1 = totalWidth1 -
                    (((trimView.binding.left as ImageView).layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                    (((trimView.binding.right as ImageView).layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                val diff2 = trimView.resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2
                // Same floor of two arrow sizes; any shortfall comes off the right margin.
                if (diff1 <= diff2) {
                    val lp3 = (trimView.binding.right as ImageView).layoutParams as ConstraintLayout.LayoutParams
                    lp3.rightMargin -= (diff2 - diff1)
                    trimView.binding.right.layoutParams = lp3
                }
                (trimView.binding.waveView as WaveView).refresh()
                trimView.updateLabels(d)

                val startMaxX = ComponentResolver.roundToInt(maxDuration)
                val dragStartMaxX = b0_2()
                (trimView.binding.left as ImageView).setOnTouchListener(TrimArrowTouchListener(trimView, dragStartMaxX, d, startMaxX, uriEvent, startState, 0))
                val endMaxX = ComponentResolver.roundToInt(maxDuration)
                val dragEndMaxX = b0_2()
                (trimView.binding.right as ImageView).setOnTouchListener(TrimArrowTouchListener(trimView, dragEndMaxX, d, endMaxX, uriEvent, endState, 1))
                val dragOrigin = Ref.IntRef()
                // Mode 1 makes CaretDragListener cast to TrimAreaView and pass the state to
                // reportCaretPercent uncast.
                trimView.binding.caretHandle.setOnTouchListener(CaretDragListener(dragOrigin, trimView, d, stateHandler2, 1))
                val trimStartRef = b0_2()
                val trimEndRef = b0_2()
                // Mode 1 makes TrimAreaTouchListener call TrimAreaView.handleCenterTouch, with
                // helper and extra passed uncast.
                trimView.binding.selectionArea.setOnTouchListener(TrimAreaTouchListener(trimView, helper, trimStartRef, trimEndRef, d, stateHandler2, extra, 1))

                val drawableBoundFs = (trimView.binding.left as ImageView).drawable.copyBounds()
                val drawableBoundLs = (trimView.binding.right as ImageView).drawable.copyBounds()
                mct.add(drawableBoundFs)
                mct.add(drawableBoundLs)
                mct.add(ViewUtilsBase.getScreenBounds(trimView.binding.caret))
                ViewExclusions.setExclusionRects(trimView.binding.left as ImageView, mct)
                ViewExclusions.setExclusionRects(trimView.binding.right as ImageView, mct)
                // The caret's screen bounds were taken once, so they reflect the caret's position
                // at this layout.
                ViewExclusions.setExclusionRects(trimView.binding.caret, mct)
            }
        }
    }
}
