/*
 * Routes touch events from several screens through one OnTouchListener, picking a branch by the
 * integer kind and casting target to the type that branch expects. Most branches only record press
 * and release on the target, through flags or touch states, and return false so the view still
 * handles the event. Two pairs of branches do real gesture work. One pair drags a crop frame
 * within clamped margins and, on release, turns the frame's margins into a crop offset stored in
 * the target's area. The other pair drags a crop thumbnail, snaps it to the center with guide
 * lines and feeds a scale detector. Per-gesture state, such as the finger-to-frame offset taken on
 * ACTION_DOWN and read on ACTION_MOVE, lives on the target, so these branches expect DOWN before
 * MOVE and UP.
 */
package app.callback

import android.graphics.RectF
import android.os.SystemClock
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import app.geometry.fitRectCentered
import app.media.picker.PickerScreen
import app.ui.dispatch.FilterTouchState
import app.ui.dispatch.MotionTouchState
import app.ui.dispatch.TransitionTouchState
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment as SingleCropEditFragment

/**
 * One instance serves one target. kind fixes the branch, and target must have the type that branch
 * casts to, or the cast throws ClassCastException on the first event. Any kind other than 0 to 10
 * is treated as a PickerScreen.
 */
class ViewTouchListener(private val kind: Int, private val target: Any) : View.OnTouchListener {
    /**
     * Returns true only where the gesture is consumed. The crop-frame branches return true on
     * DOWN, MOVE and a drag release, and the thumbnail branches return true for every event once
     * areaData is set. All other paths return false, so the view's own onTouchEvent also runs.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                // Only ACTION_UP is acted on, and every release counts as a tap, whatever the
                // press length or movement.
                val frame = target as LayerRef
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap within 300 ms of the previous one counts as a repeated tap
                    val time = SystemClock.uptimeMillis() - frame.lastTapTime
                    // A gap above 300 ms, or a negative gap, clears isDoubleTap before handleTap
                    // runs. Otherwise the true value left by the previous release stays. Example:
                    // releases 250 ms apart keep isDoubleTap true during the second handleTap,
                    // while releases 400 ms apart reset it to false.
                    if (time < 0 || time > 300)
                        frame.isDoubleTap = false
                    frame.handleTap()
                    // Set after handleTap, so the next release sees true unless its own gap test
                    // clears it.
                    frame.isDoubleTap = true
                    frame.lastTapTime = SystemClock.uptimeMillis()
                }
                false
            }

            1 -> {
                val trimmer = target as VideoTrimmerFragment
                // Raw screen coordinates are used, so the offsets stored on DOWN and the positions
                // read on MOVE share one coordinate space even as the frame moves.
                val eventX = event.rawX.toInt()
                val eventY = event.rawY.toInt()
                // Only events whose first pointer has id 0 are handled. The action is masked, so
                // pointer-down and pointer-up of extra fingers match no branch and fall through to
                // false.
                if (event.getPointerId(0) == 0) when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the finger's distance from the frame's current margins, so MOVE
                        // can set each margin to the finger position minus this offset and keep
                        // the same point of the frame under the finger. If the params are not
                        // MarginLayoutParams, the margin counts as 0.
                        trimmer.positionX =
                            eventX - (((trimmer.binding
                                .cropFrame
                                .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin)
                                ?: 0)
                        trimmer.positionY =
                            eventY - (((trimmer.binding
                                .cropFrame
                                .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin)
                                ?: 0)
                        // Consuming DOWN keeps the MOVE and UP of this gesture coming to this
                        // listener.
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // A drag stores the new crop offset; a short tap is passed on as a click
                        if (event.eventTime - event.downTime > 150) {
                            // Without cropParams nothing is stored, but the drag still ends by
                            // resetting the offsets below.
                            trimmer.area.cropParams?.let { params ->
                                val rotation = params.rotation
                                val initSize =
                                    SizeF(
                                        trimmer.area.width!!.toFloat(),
                                        trimmer.area.height!!.toFloat()
                                    )
                                // For quarter turns (rotation 90 or 270) the area's width and
                                // height are swapped, so the fit uses the displayed orientation.
                                val fitted =
                                    with(initSize) { if (trimmer.area.cropParams!!.rotation % 180 != 0) SizeF(height, width) else this }
                                // When no crops exist yet, a crop covering the whole video is
                                // used, so cropRect equals the video size and the centering shift
                                // below is zero.
                                val crops =
                                    params.crops ?: VideoCrops(
                                        trimmer.videoHeight,
                                        trimmer.videoWidth,
                                        0,
                                        0,
                                        trimmer.videoWidth,
                                        trimmer.videoHeight
                                    )
                                val cropRect = SizeF(crops.width.toFloat(), crops.height.toFloat())
                                val rect = fitRectCentered(RectF(0F, 0F, fitted.width, fitted.height), cropRect)
                                // The scale comes from whichever side of the fitted rect matches
                                // the fitted box within 0.0001, as fitted size per crop pixel. If
                                // neither side matches, it is 0.
                                val imageScale =
                                    when {
                                        abs(rect.width() - fitted.width) < 0.0001 -> rect.width() / cropRect.width
                                        abs(rect.height() - fitted.height) < 0.0001 -> rect.height() / cropRect.height
                                        else -> 0F
                                    }
                                // videoScaleSize gives container pixels per area unit. Dividing a
                                // margin by imageScale and then by videoScaleSize converts it to
                                // crop pixels. Example: a container 1080 wide and an area 540 wide
                                // give 2.
                                val windowWidth = trimmer.binding.container.measuredWidth.toFloat()
                                val videoScaleSize = windowWidth / trimmer.area.width!!
                                val newCrops = crops.copy()
                                val initialPositionX_cropParams: Float
                                val initialPositionY_cropParams: Float
                                // Each margin is negated and divided by both scales. For a quarter
                                // turn the top margin feeds X and the left margin feeds Y,
                                // matching the swapped sides used on MOVE. Example: topMargin
                                // -120, imageScale 0.5 and videoScaleSize 2 give 120 / 0.5 / 2 =
                                // 120.
                                if (rotation % 180 != 0) {
                                    initialPositionX_cropParams =
                                        -((trimmer.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0) / imageScale / videoScaleSize
                                    initialPositionY_cropParams =
                                        -((trimmer.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                            ?: 0) / imageScale / videoScaleSize
                                } else {
                                    initialPositionY_cropParams =
                                        -((trimmer.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0) / imageScale / videoScaleSize
                                    initialPositionX_cropParams =
                                        -((trimmer.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                            ?: 0) / imageScale / videoScaleSize
                                }
                                // Subtracting half of (crop size minus video size) shifts a
                                // center-based offset to a top-left one. Example: crop width 800,
                                // video width 1000 and offset 30 give 30 - (800 - 1000) / 2 = 130.
                                var cropY = initialPositionY_cropParams - (cropRect.height - trimmer.videoHeight) / 2f
                                var cropX = initialPositionX_cropParams - (cropRect.width - trimmer.videoWidth) / 2f
                                // Rotation 270 mirrors X inside the video. Continuing the example
                                // gives 1000 - (800 + 130) = 70. Rotation 180 mirrors both axes,
                                // while 0 and 90 keep the values as computed.
                                if (rotation == 270) cropX = trimmer.videoWidth - (cropRect.width + cropX)
                                if (rotation == 180) {
                                    cropY = trimmer.videoHeight - (cropRect.height + cropY)
                                    cropX = trimmer.videoWidth - (cropRect.width + cropX)
                                }
                                // Only Y is floored at zero before rounding. X is rounded as
                                // computed, and neither value is capped at the far edge.
                                newCrops.y = (if (cropY < 0F) 0F else cropY).roundToInt()
                                newCrops.x = cropX.roundToInt()
                                // The new offset reaches the fragment only through this copy of
                                // area with updated cropParams. The other crop fields come
                                // unchanged from crops.copy().
                                trimmer.area = trimmer.area.copy(
                                    cropParams = params.copy(crops = newCrops)
                                )
                            }
                            // Offsets are cleared after a drag, and the next DOWN sets them again.
                            trimmer.positionX = 0
                            trimmer.positionY = 0
                            return true
                        } else trimmer.binding.clickArea.performClick()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // MOVE requires cropParams, and a null value throws here. The UP path
                        // skips the work instead.
                        val folding = trimmer.area.cropParams!!
                        val leftHoff: Int
                        val rightHoff: Int
                        val topVoff: Int
                        val bottomVoff: Int
                        val canMoveHor: Boolean
                        val canMoveVer: Boolean
                        val containerView = trimmer.binding.container
                        val cropView = trimmer.binding.cropFrame
                        // Each bound is half the size difference between frame and container on
                        // one axis, so the allowed margin range is symmetric around zero. For a
                        // quarter turn, the frame's height is compared with the container's width,
                        // and its width with the container's height.
                        if (folding.rotation % 180 == 0
                        ) {
                            // An axis moves only when the frame is more than 1 px larger than the
                            // container along it. Example: a container 1000 wide and a frame 1400
                            // wide give leftHoff -200 and rightHoff 200.
                            canMoveHor = (cropView.width - 1) > containerView.width
                            leftHoff = (containerView.width - cropView.width) / 2
                            rightHoff = (cropView.width - containerView.width) / 2
                            canMoveVer = (cropView.height - 1) > containerView.height
                            topVoff = (containerView.height - cropView.height) / 2
                            bottomVoff = (cropView.height - containerView.height) / 2
                        } else {
                            canMoveHor = cropView.height - 1 > containerView.width
                            leftHoff = (containerView.width - cropView.height) / 2
                            rightHoff = (cropView.height - containerView.width) / 2
                            canMoveVer = cropView.width - 1 > containerView.height
                            topVoff = (containerView.height - cropView.width) / 2
                            bottomVoff = (cropView.width - containerView.height) / 2
                        }
                        // The new margin is the finger position minus the DOWN offset, clamped
                        // into [topVoff, bottomVoff]. With bounds like -200 and 200, a target of
                        // -350 becomes -200.
                        if (canMoveVer) {
                            val topMargin =
                                min(
                                    bottomVoff,
                                    max(eventY - trimmer.positionY, topVoff)
                                )
                            val layoutParams = cropView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.topMargin = topMargin
                            // Reassigning layoutParams requests a new layout, so the changed
                            // margin takes effect.
                            cropView.layoutParams = layoutParams
                        }
                        if (canMoveHor) {
                            // Same clamping as the vertical case, using the horizontal bounds and
                            // the X offset from DOWN.
                            val leftMargin =
                                (min(
                                    rightHoff,
                                    max(
                                        eventX - trimmer.positionX,
                                        leftHoff
                                    )
                                ))
                            val layoutParams = cropView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.leftMargin = leftMargin
                            cropView.layoutParams = layoutParams
                        }
                        return true
                    }
                }
                // Reached for other pointers, unmatched actions and a short-press UP after its
                // click.
                false
            }

            2 -> {
                val fragment = target as FilterFragment
                // event.action is compared unmasked, so only single-pointer DOWN and UP change the
                // state, and every other action leaves it unchanged.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> fragment.slider = FilterTouchState.Down
                    MotionEvent.ACTION_UP -> fragment.slider = FilterTouchState.Up
                    else -> Unit
                }
                // Returning false leaves the event to the view, so the control keeps working while
                // the fragment only learns of press and release.
                false
            }

            3 -> {
                val fragment = target as MotionFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> fragment.direction = MotionTouchState.Down
                    MotionEvent.ACTION_UP -> fragment.direction = MotionTouchState.Up
                    else -> Unit
                }
                false
            }

            4 -> {
                val fragment = target as SpeedFragment
                // isScrolling stays true from press until release or cancel.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> fragment.isScrolling = true
                    MotionEvent.ACTION_UP -> {
                        fragment.isScrolling = false
                        (fragment.binding.rootView as HorizontalScrollView).scrollX = fragment.speed.roundToInt()
                    }
                    // A cancelled gesture only clears the flag and does not set the scroll
                    // position.
                    MotionEvent.ACTION_CANCEL -> fragment.isScrolling = false
                    else -> Unit
                }
                false
            }

            5 -> {
                val fragment = target as TransitionFragment
                when (event.action) {
                    // Same press and release recording as the filter and motion branches, using
                    // the transition touch states.
                    MotionEvent.ACTION_DOWN -> fragment.direction = TransitionTouchState.Down
                    MotionEvent.ACTION_UP -> fragment.direction = TransitionTouchState.Up
                    else -> Unit
                }
                false
            }

            6 -> {
                // The cast is the only step here. No state changes, and the event goes on to the
                // view.
                target as VolumeFragment
                false
            }

            7 -> {
                val screen = target as NewMusicFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On press, pendingJob, if present, gets d(null) first, and then
                        // onTouchDown runs.
                        screen.pendingJob?.d(null)
                        screen.onTouchDown()
                    }

                    MotionEvent.ACTION_UP -> {

                        val duration = event.eventTime - event.downTime

                        // A release within 200 ms of the press counts as a click on v. Longer
                        // presses do not click here.
                        if (duration <= 200) v.performClick()

                    }
                }
                false
            }

            8 -> {
                val fragment = target as CropEditFragment
                // Until areaData is set, events are not consumed and nothing moves or redraws.
                if (fragment.areaData == null) return false
                val rectAreaView = fragment.binding.cropThumbImage
                // The scale detector sees every event before the pointer filter, including events
                // from other fingers, so pinching works while only pointer 0 drags.
                fragment.scaleGestureDetector.onTouchEvent(event)
                val eventX = event.rawX.toInt()
                val eventY = event.rawY.toInt()
                // Only the pointer with id 0 drags. The id is read at actionIndex, which is 0 for
                // MOVE.
                if (event.getPointerId(event.actionIndex) == 0)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN -> {
                            val layoutParams = rectAreaView.layoutParams as FrameLayout.LayoutParams
                            // The offset between the finger and the thumbnail's current margins is
                            // kept on the fragment and read on each MOVE.
                            fragment.touchOffsetX = eventX - layoutParams.leftMargin
                            fragment.touchOffsetY = eventY - layoutParams.topMargin
                        }

                        MotionEvent.ACTION_UP -> {
                            // Guides shown during snapping are hidden once the finger lifts.
                            fragment.binding.verticalGuide.visibility = android.view.View.INVISIBLE
                            fragment.binding.horizontalGuide.visibility = android.view.View.INVISIBLE
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val layoutParams =
                                rectAreaView.layoutParams as FrameLayout.LayoutParams
                            // The thumbnail follows the finger directly, with no clamping to the
                            // container.
                            layoutParams.leftMargin = eventX - fragment.touchOffsetX
                            layoutParams.topMargin = eventY - fragment.touchOffsetY
                            layoutParams.rightMargin = -300
                            layoutParams.bottomMargin = -300
                            rectAreaView.layoutParams = layoutParams
                            val marginX = (eventX - fragment.touchOffsetX)
                            val marginY = (eventY - fragment.touchOffsetY)
                            val viewWidth = fragment.binding.cropContainer.measuredWidth
                            val rectWidth = fragment.areaData!!.width!!
                            // cropLeft and cropTop scale the unsnapped margins by rectWidth /
                            // viewWidth, using the same factor on both axes. Example: marginX 150,
                            // areaData width 1920 and a container 960 wide give 300. Because they
                            // are computed before snapping, a snapped thumbnail keeps the crop
                            // from the raw finger position.
                            fragment.cropLeft = marginX * rectWidth / viewWidth
                            fragment.cropTop = marginY * rectWidth / viewWidth
                            val windowHeight = fragment.binding.cropContainer.measuredHeight
                            val windowWidth = fragment.binding.cropContainer.measuredWidth
                            val areaHeight = rectAreaView.measuredHeight
                            val areaWidth = rectAreaView.measuredWidth
                            // centerX and centerY are the margins that put the thumbnail in the
                            // middle of the container.
                            val centerY = (windowHeight - areaHeight) / 2
                            val centerX = (windowWidth - areaWidth) / 2
                            // Snap to the center when within 6 px of it and show the guide line
                            if (centerY < marginY - 6 || centerY > marginY + 6) fragment.binding.horizontalGuide.visibility = android.view.View.INVISIBLE
                            else {
                                fragment.binding.horizontalGuide.visibility = android.view.View.VISIBLE
                                // Snapping overrides the margin just set. Example: a container
                                // 1000 high and a thumbnail 600 high give centerY 200. marginY 205
                                // snaps to 200 and shows the guide, while 207 does not.
                                layoutParams.topMargin = centerY
                                fragment.binding.cropThumbImage.layoutParams = layoutParams
                            }
                            if (centerX < marginX - 6 || centerX > marginX + 6) fragment.binding.verticalGuide.visibility = android.view.View.INVISIBLE
                            else {
                                fragment.binding.verticalGuide.visibility = android.view.View.VISIBLE
                                layoutParams.leftMargin = centerX
                                fragment.binding.cropThumbImage.layoutParams = layoutParams
                            }
                        }
                    }
                // The overlay is invalidated after every event, including other pointers' events,
                // so it redraws with the thumbnail's position and scale.
                fragment.binding.cropOverlay.invalidate()
                // Every event is consumed once areaData exists.
                true
            }

            9 -> {
                // Same drag, clamp and release handling as the VideoTrimmerFragment branch,
                // applied to this fragment's binding, area, offsets and video size.
                val fragment = target as IntroVideoTrimmerFragment
                val eventX = event.rawX.toInt()
                val eventY = event.rawY.toInt()
                // Only pointer id 0 is handled, with the masked action, as in the earlier
                // crop-frame branch.
                if (event.getPointerId(0) == 0) when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.positionX =
                            eventX - (((fragment.binding
                                .cropFrame
                                .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin)
                                ?: 0)
                        fragment.positionY =
                            eventY - (((fragment.binding
                                .cropFrame
                                .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin)
                                ?: 0)
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // A drag stores the new crop offset; a short tap is passed on as a click
                        if (event.eventTime - event.downTime > 150) {
                            // When cropParams is null no offset is stored, but the offsets below
                            // are still reset.
                            fragment.area.cropParams?.let { params ->
                                val rotation = params.rotation
                                val initSize =
                                    SizeF(fragment.area.width!!.toFloat(), fragment.area.height!!.toFloat())
                                val fitted =
                                    with(initSize) { if (fragment.area.cropParams!!.rotation % 180 != 0) SizeF(height, width) else this }
                                val crops =
                                    params.crops ?: VideoCrops(
                                        fragment.videoHeight,
                                        fragment.videoWidth,
                                        0,
                                        0,
                                        fragment.videoWidth,
                                        fragment.videoHeight
                                    )
                                val cropRect = SizeF(crops.width.toFloat(), crops.height.toFloat())
                                val rect = fitRectCentered(RectF(0F, 0F, fitted.width, fitted.height), cropRect)
                                // The scale is taken from the fitted rect side that matches the
                                // box within 0.0001, and is 0 if neither side matches.
                                val imageScale =
                                    when {
                                        abs(rect.width() - fitted.width) < 0.0001 -> rect.width() / cropRect.width
                                        abs(rect.height() - fitted.height) < 0.0001 -> rect.height() / cropRect.height
                                        else -> 0F
                                    }
                                val windowWidth = fragment.binding.container.measuredWidth.toFloat()
                                val videoScaleSize = windowWidth / fragment.area.width!!
                                val newCrops = crops.copy()
                                val initialPositionX_cropParams: Float
                                val initialPositionY_cropParams: Float
                                // For a quarter turn, the top margin gives X and the left margin
                                // gives Y. Each is negated and divided by both scales.
                                if (rotation % 180 != 0) {
                                    initialPositionX_cropParams =
                                        -((fragment.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0) / imageScale / videoScaleSize
                                    initialPositionY_cropParams =
                                        -((fragment.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                            ?: 0) / imageScale / videoScaleSize
                                } else {
                                    initialPositionY_cropParams =
                                        -((fragment.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0) / imageScale / videoScaleSize
                                    initialPositionX_cropParams =
                                        -((fragment.binding
                                            .cropFrame
                                            .layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                            ?: 0) / imageScale / videoScaleSize
                                }
                                var cropY = initialPositionY_cropParams - (cropRect.height - fragment.videoHeight) / 2f
                                var cropX = initialPositionX_cropParams - (cropRect.width - fragment.videoWidth) / 2f
                                // Rotation 270 mirrors X, and 180 mirrors both axes, inside the
                                // video size.
                                if (rotation == 270) cropX = fragment.videoWidth - (cropRect.width + cropX)
                                if (rotation == 180) {
                                    cropY = fragment.videoHeight - (cropRect.height + cropY)
                                    cropX = fragment.videoWidth - (cropRect.width + cropX)
                                }
                                // Only Y is floored at zero, and both values are rounded to whole
                                // pixels.
                                newCrops.y = (if (cropY < 0F) 0F else cropY).roundToInt()
                                newCrops.x = cropX.roundToInt()
                                fragment.area = fragment.area.copy(
                                    cropParams = params.copy(crops = newCrops)
                                )
                            }
                            // Offsets are cleared after the drag is stored.
                            fragment.positionX = 0
                            fragment.positionY = 0
                            return true
                        } else fragment.binding.clickArea.performClick()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Throws if cropParams is null, since MOVE needs the rotation to pick
                        // bounds.
                        val folding = fragment.area.cropParams!!
                        val leftHoff: Int
                        val rightHoff: Int
                        val topVoff: Int
                        val bottomVoff: Int
                        val canMoveHor: Boolean
                        val canMoveVer: Boolean
                        val containerView = fragment.binding.container
                        val cropView = fragment.binding.cropFrame
                        if (folding.rotation % 180 == 0
                        ) {
                            // Bounds and the 1 px threshold match the earlier crop-frame branch,
                            // with sides swapped for quarter turns.
                            canMoveHor = (cropView.width - 1) > containerView.width
                            leftHoff = (containerView.width - cropView.width) / 2
                            rightHoff = (cropView.width - containerView.width) / 2
                            canMoveVer = (cropView.height - 1) > containerView.height
                            topVoff = (containerView.height - cropView.height) / 2
                            bottomVoff = (cropView.height - containerView.height) / 2
                        } else {
                            canMoveHor = cropView.height - 1 > containerView.width
                            leftHoff = (containerView.width - cropView.height) / 2
                            rightHoff = (cropView.height - containerView.width) / 2
                            canMoveVer = cropView.width - 1 > containerView.height
                            topVoff = (containerView.height - cropView.width) / 2
                            bottomVoff = (cropView.width - containerView.height) / 2
                        }
                        if (canMoveVer) {
                            val topMargin =
                                min(
                                    bottomVoff,
                                    max(eventY - fragment.positionY, topVoff)
                                )
                            val layoutParams = cropView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.topMargin = topMargin
                            cropView.layoutParams = layoutParams
                        }
                        if (canMoveHor) {
                            val leftMargin =
                                (min(
                                    rightHoff,
                                    max(
                                        eventX - fragment.positionX,
                                        leftHoff
                                    )
                                ))
                            val layoutParams = cropView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.leftMargin = leftMargin
                            cropView.layoutParams = layoutParams
                        }
                        // MOVE is consumed even when neither axis can move.
                        return true
                    }
                }
                false
            }

            10 -> {
                // Same thumbnail drag, centering snap, guide handling and scale forwarding as the
                // CropEditFragment branch, applied to this fragment.
                val fragment = target as SingleCropEditFragment
                // Without areaData the event is not consumed and the scale detector is not fed.
                if (fragment.areaData == null) return false
                val rectAreaView = fragment.binding.cropThumbImage
                fragment.scaleGestureDetector.onTouchEvent(event)
                val eventX = event.rawX.toInt()
                val eventY = event.rawY.toInt()
                if (event.getPointerId(event.actionIndex) == 0)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN -> {
                            val layoutParams =
                                rectAreaView.layoutParams as FrameLayout.LayoutParams
                            // Finger-to-margin offset stored for later MOVE events.
                            fragment.touchOffsetX = eventX - layoutParams.leftMargin
                            fragment.touchOffsetY = eventY - layoutParams.topMargin
                        }

                        MotionEvent.ACTION_UP -> {
                            fragment.binding.verticalGuide.visibility = android.view.View.INVISIBLE
                            fragment.binding.horizontalGuide.visibility = android.view.View.INVISIBLE
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val layoutParams =
                                rectAreaView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.leftMargin = eventX - fragment.touchOffsetX
                            layoutParams.topMargin = eventY - fragment.touchOffsetY
                            layoutParams.rightMargin = -300
                            layoutParams.bottomMargin = -300
                            rectAreaView.layoutParams = layoutParams
                            val marginX = (eventX - fragment.touchOffsetX)
                            val marginY = (eventY - fragment.touchOffsetY)
                            val viewWidth = fragment.binding.cropContainer.measuredWidth
                            val rectWidth = fragment.areaData!!.width!!
                            // cropLeft and cropTop use the unsnapped margins and the same
                            // rectWidth / viewWidth factor on both axes.
                            fragment.cropLeft = marginX * rectWidth / viewWidth
                            fragment.cropTop = marginY * rectWidth / viewWidth
                            val windowHeight = fragment.binding.cropContainer.measuredHeight
                            val windowWidth = fragment.binding.cropContainer.measuredWidth
                            val areaHeight = rectAreaView.measuredHeight
                            val areaWidth = rectAreaView.measuredWidth
                            val centerY = (windowHeight - areaHeight) / 2
                            val centerX = (windowWidth - areaWidth) / 2
                            // Snap to the center when within 6 px of it and show the guide line
                            if (centerY < marginY - 6 || centerY > marginY + 6) fragment.binding.horizontalGuide.visibility = android.view.View.INVISIBLE
                            else {
                                fragment.binding.horizontalGuide.visibility = android.view.View.VISIBLE
                                // Within 6 px of center, the margin is replaced by the centered
                                // value and the guide is shown.
                                layoutParams.topMargin = centerY
                                fragment.binding.cropThumbImage.layoutParams = layoutParams
                            }
                            if (centerX < marginX - 6 || centerX > marginX + 6) fragment.binding.verticalGuide.visibility = android.view.View.INVISIBLE
                            else {
                                fragment.binding.verticalGuide.visibility = android.view.View.VISIBLE
                                layoutParams.leftMargin = centerX
                                fragment.binding.cropThumbImage.layoutParams = layoutParams
                            }
                        }
                    }
                // Redraws the overlay after every event, whatever the pointer or action.
                fragment.binding.cropOverlay.invalidate()
                true
            }

            else -> {
                val screen = target as PickerScreen
                // close runs on every event that reaches this branch, whatever its action, and the
                // event is not consumed.
                screen.close()
                false
            }
        }
    }
}
