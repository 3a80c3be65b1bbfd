/*
 * Sets up a trim strip once its view has been laid out and has real sizes. The listener removes
 * itself, derives a pixels-per-duration scale from the strip width, places the left and right
 * handles from the stored start and end, and keeps a minimum gap between them. It then starts
 * loading the crop image, refreshes the time labels, wires touch listeners on the handles, title
 * and center frame, and hands the handle and controls bounds to ExclusionRects. Kind 0 drives a
 * TrimAreaView with TrimAreaViewState; any other kind drives an IntroTrimAreaView with
 * IntroTrimState and the intro callback types.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ActionCallback
import callbacks.SuspendFunction2
import callbacks.ValueCallback
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.jalvomex.R
import app.ads2.ModuleRegistry
import gestures.ExclusionRects
import introtrim.IntroTrimState
import introtrim.IntroTrimTouchListener
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2
import app.navgraph.SwitchLambda
import numbers.IntConversions
import app.task.TrimmerIndexedAction
import app.task.TrimmerValueAction

/**
 * state is untyped and cast per kind, so it must match the kind passed in. When kind is not 0, the
 * callbacks and handler must also be TrimmerValueAction, TrimmerIndexedAction and SwitchLambda.
 */
class TrimLayoutChangeListener(val state: Any,
                              val layout: FrameLayout,
                              val onLeft: ValueCallback,
                              val onRight: ValueCallback,
                              val onCenter: ValueCallback,
                              val onSlider: ValueCallback,
                              val handler: ActionCallback,
                              val sliderCallback: SuspendFunction2,
                              val kind: Int) : View.OnLayoutChangeListener {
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
        when (kind) {
            0 -> {
                val layout = layout as TrimAreaView
                // Removing the listener first makes setup run only once. The layoutParams
                // assignments below request another layout, which would otherwise call back here,
                // add the bounds again and rebind every touch listener.
                v.removeOnLayoutChangeListener(this)
                val trimState = state as TrimAreaViewState
                val maxTrimDuration = trimState.maxTrimDuration
                val maxVideoDuration = trimState.maxVideoDuration
                val start = trimState.start
                val end = trimState.end

                if (trimState.showArrows) {
                    layout.binding.leftImage.setImageDrawable(layout.context.getDrawable(R.drawable.ic_trimmer_arrow_left))
                    layout.binding.rightImage.setImageDrawable(layout.context.getDrawable(R.drawable.ic_trimmer_arrow_right))
                    layout.binding.toolbarLayout.setBackgroundColor(layout.context.getColor(R.color.colorYellow))
                }
                else {
                    layout.binding.iconImage.setBackgroundColor(layout.resources.getColor(R.color.colorYellow, null))
                }

                val trimWidth = TrimAreaView.totalWidthOf(layout)
                val bitmaps = layout.exclusionRects
                val layoutBinding = layout.binding
                // unit is pixels per duration unit. For example, a 1000 px strip over
                // maxVideoDuration 50 gives unit 20. The value is also stored on layout.unit.
                val unit = trimWidth / maxVideoDuration
                layout.unit = unit

                val leftImage = layoutBinding.leftImage
                val param1 = leftImage.layoutParams as ConstraintLayout.LayoutParams
                // start is held in hundredths of the duration unit, hence the division by 100.
                // With start 500 and unit 20, the left margin is 100 px.
                param1.leftMargin = IntConversions.doubleToInt(start * unit / 100.0)
                leftImage.layoutParams = param1

                val rightImage = layoutBinding.rightImage
                val param2 = rightImage.layoutParams as ConstraintLayout.LayoutParams
                // end is also in hundredths. With maxVideoDuration 50, end 4000 and unit 20, the
                // right margin is (50 - 40) * 20 = 200 px.
                param2.rightMargin = IntConversions.doubleToInt((maxVideoDuration - end / 100.0) * unit)
                rightImage.layoutParams = param2

                val rightFrameWidth = layoutBinding.rightFrame.width
                // The margins just assigned are read back from layoutParams and subtracted from
                // rightFrame's current width, leaving rightImageWidth as the span between the
                // handles.
                val leftImageWidth = rightFrameWidth - ((layoutBinding.leftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                val rightImageWidth = leftImageWidth - ((layoutBinding.rightImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                // The minimum span is two arrow widths; a 24 px trimmer_arrow_size, for example,
                // gives 48 px.
                val minTrimWidth = layout.resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2

                if (rightImageWidth <= minTrimWidth) {
                    // if right image is too close to left image and there is no space to drag
                    // then back right image to give space to drag
                    val rightImageLayoutParam = layoutBinding.rightImage.layoutParams as ConstraintLayout.LayoutParams
                    // Reducing the right margin by the shortfall makes the span exactly
                    // minTrimWidth. Example: a 300 px frame with margins 100 and 180 leaves 20, so
                    // the right margin drops by 28 to 152.
                    rightImageLayoutParam.rightMargin = rightImageLayoutParam.rightMargin - (minTrimWidth - rightImageWidth)
                    layoutBinding.rightImage.layoutParams = rightImageLayoutParam
                }

                layoutBinding.cropImageView.startLoading()
                layout.updateTimeLabels(unit)

                // Each listener gets its own new b0_2 object, and maxTrimDuration is converted to
                // Int as the handle listener's index. Both handles share onRight as their first
                // callback. The left handle pairs it with onLeft and the right handle with
                // onCenter, while kind 0 or 1 picks TrimTouchListener2's left or right handler.
                layoutBinding.leftImage.setOnTouchListener(TrimTouchListener2(layout, b0_2(), unit, IntConversions.doubleToInt(maxTrimDuration), onRight, onLeft, 0))
                layoutBinding.rightImage.setOnTouchListener(TrimTouchListener2(layout, b0_2(), unit, IntConversions.doubleToInt(maxTrimDuration), onRight, onCenter, 1))
                // The title and center frame share unit and onSlider. Kind 0 makes
                // TrimHandleTouchListener call TrimAreaView.onCenterTouch.
                layoutBinding.titleText.setOnTouchListener(SessionTask(c0_2(), layout, unit, onSlider, 0))
                layoutBinding.centerFrame.setOnTouchListener(TrimHandleTouchListener(layout, handler, b0_2(), b0_2(), unit, onSlider, sliderCallback, 0))

                // copyBounds returns new Rect copies of each handle drawable's bounds. These and
                // the controls bounds are appended to the existing layout.exclusionRects list, and
                // that one list is passed to ExclusionRects.set for all three views.
                val leftRect = layoutBinding.leftImage.drawable.copyBounds()
                val rightRect = layoutBinding.rightImage.drawable.copyBounds()
                bitmaps.add(leftRect)
                bitmaps.add(rightRect)
                bitmaps.add(ModuleRegistry.boundsOf(layoutBinding.controlsLayout))
                ExclusionRects.set(layoutBinding.leftImage, bitmaps)
                ExclusionRects.set(layoutBinding.rightImage, bitmaps)
                ExclusionRects.set(layoutBinding.controlsLayout, bitmaps)
            }
            else -> {
                // The intro variant casts its callbacks before removing the listener, so wrong
                // types fail before any view is changed.
                val onSlider = onSlider as TrimmerValueAction
                val onRight = onRight as TrimmerValueAction
                val layout = layout as IntroTrimAreaView
                v.removeOnLayoutChangeListener(this)
                val trimState = state as IntroTrimState
                val maxTrimDuration = trimState.maxTrimDuration

                layout.binding.leftImage.setImageDrawable(layout.context.getDrawable(R.drawable.ic_intro_trimmer_arrow_left))
                layout.binding.rightImage.setImageDrawable(layout.context.getDrawable(R.drawable.ic_intro_trimmer_arrow_right))
                layout.binding.toolbarLayout.setBackgroundColor(layout.context.getColor(R.color.n10))

                val trimWidth = IntroTrimAreaView.totalWidthOf(layout)
                val bitmaps = layout.exclusionRects
                val maxVideoDuration = trimState.maxVideoDuration
                // This uses the same scale and margin math as kind 0, with start and end taken
                // from IntroTrimState.
                val unit = trimWidth / maxVideoDuration
                layout.unit = unit
                val layoutBinding = layout.binding

                val leftImageParam = layoutBinding.leftImage.layoutParams as ConstraintLayout.LayoutParams
                leftImageParam.leftMargin = IntConversions.doubleToInt(trimState.start * unit / 100.0)
                layoutBinding.leftImage.layoutParams = leftImageParam

                val rightImageParam = layoutBinding.rightImage.layoutParams as ConstraintLayout.LayoutParams
                rightImageParam.rightMargin = IntConversions.doubleToInt((maxVideoDuration - trimState.end / 100.0) * unit)
                layoutBinding.rightImage.layoutParams = rightImageParam

                val rightFrameWidth = layoutBinding.rightFrame.width
                val leftImageWidth = rightFrameWidth - ((layoutBinding.leftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                val rightImageWidth = leftImageWidth - ((layoutBinding.rightImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                val minTrimWidth = layout.resources.getDimensionPixelSize(R.dimen.trimmer_arrow_size) * 2

                // Same minimum-span correction as kind 0: the right margin shrinks until two arrow
                // widths fit between the handles.
                if (rightImageWidth <= minTrimWidth) {
                    val rightImageLayoutParam = layoutBinding.rightImage.layoutParams as ConstraintLayout.LayoutParams
                    rightImageLayoutParam.rightMargin = rightImageLayoutParam.rightMargin - (minTrimWidth - rightImageWidth)
                    layoutBinding.rightImage.layoutParams = rightImageLayoutParam
                }

                layoutBinding.cropImageView.startLoading()
                layout.updateTimeLabels(unit)

                // The handles use IntroTrimTouchListener with the same callback pairing as kind 0.
                // SessionTask and TrimHandleTouchListener receive kind 1 along with the
                // intro-typed handler and slider callback.
                layoutBinding.leftImage.setOnTouchListener(IntroTrimTouchListener(layout, b0_2(), unit, IntConversions.doubleToInt(maxTrimDuration), onRight, onLeft as TrimmerValueAction, 0))
                layoutBinding.rightImage.setOnTouchListener(IntroTrimTouchListener(layout, b0_2(), unit, IntConversions.doubleToInt(maxTrimDuration), onRight, onCenter as TrimmerValueAction, 1))
                layoutBinding.titleText.setOnTouchListener(SessionTask(c0_2(), layout, unit, onSlider, 1))
                layoutBinding.centerFrame.setOnTouchListener(TrimHandleTouchListener(layout, handler as TrimmerIndexedAction, b0_2(), b0_2(), unit, onSlider, sliderCallback as SwitchLambda, 1))

                val leftRect = layoutBinding.leftImage.drawable.copyBounds()
                val rightRect = layoutBinding.rightImage.drawable.copyBounds()
                bitmaps.add(leftRect)
                bitmaps.add(rightRect)
                bitmaps.add(ModuleRegistry.boundsOf(layoutBinding.controlsLayout))
                ExclusionRects.set(layoutBinding.leftImage, bitmaps)
                ExclusionRects.set(layoutBinding.rightImage, bitmaps)
                ExclusionRects.set(layoutBinding.controlsLayout, bitmaps)
            }
        }
    }
}
