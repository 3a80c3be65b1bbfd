/*
 * Routes touch events from many views to per-screen handling, chosen by an integer kind given at
 * construction, and casts the target object to the type that kind expects. Kinds 0 and 3 pan an
 * oversized video crop view inside its container, and on release they turn the final margins back
 * into crop coordinates stored on the screen's area. Kinds 1 and 10 drag a crop thumbnail and snap
 * it to the centre. Kinds 2 and 4 to 9 do small state updates or only a type check, and any other
 * kind runs an action. The gesture state lives on the target: the down event stores a grab offset
 * there, move events read it, and release uses or clears it, so events must arrive in down, move,
 * up order.
 */
package app.task

import android.graphics.RectF
import android.os.SystemClock
import android.util.SizeF
import android.view.MotionEvent
import android.view.ViewGroup
import app.actions.ActionHandler
import app.geometry.fitInside
import app.math.toPixels
import app.ui.callbacks.FilterTouchState
import app.ui.callbacks.MotionTouchState
import app.ui.callbacks.TransitionTouchState
import app.ui.handlers.AlphaHolder
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

/**
 * One listener instance serves one target. kind picks the branch of onTouch and must match
 * target's runtime type, otherwise the cast in that branch throws ClassCastException.
 */
class TouchDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : android.view.View.OnTouchListener {
    /**
     * Returns true where a branch takes over the gesture (in the crop panning and thumbnail
     * dragging paths), which keeps the view's own onTouchEvent from running. Elsewhere it returns
     * false, so the view still handles the event after the state update.
     */
    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        return when (kind) {
            // Pans the crop view on the intro trimmer screen. During the gesture, trimStartMs and
            // trimEndMs hold the grab offsets in screen pixels.
            0 -> {
                val f = target as com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                // Events are handled only while the pointer at index 0 has id 0. Once the first
                // finger has lifted and another remains, index 0 carries a different id and the
                // event falls through to return false.
                if (event.getPointerId(0) == 0) {
                    // Masking with 255 strips the pointer index bits and leaves the action code: 0
                    // is down, 2 is move and 1 is up, as in MotionEvent.
                    when (event.action and 255) {
                        0 -> {
                            // The grab offset is the finger position minus the current margin, so
                            // during a move rawX minus the offset gives the margin plus the
                            // finger's travel. For example, rawX 500 with leftMargin -100 stores
                            // 600, and a move to rawX 540 gives margin -60.
                            f.trimStartMs = rawX - ((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                            f.trimEndMs = rawY - ((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            // Returning true on down makes this view receive the move and up
                            // events that follow.
                            return true
                        }

                        // Clamps the view's margins so its edges never pull inside the container,
                        // but only along an axis where the view is larger than the container.
                        2 -> {
                            var checkWidth = false
                            var checkHeight = false
                            var correctWidth: Int
                            var correctHeight: Int
                            var topMargin: Int
                            var leftMargin: Int
                            // transform is read with !!, so a missing videoCropParams throws on
                            // the first move. For multiples of 180 the view's own width and height
                            // are compared with the container's; otherwise the view's height is
                            // paired with the container's width and its width with the container's
                            // height.
                            if (f.area.videoCropParams!!.transform % 180 == 0) {
                                // The -1 tolerance keeps an axis that is larger by a single pixel
                                // from being treated as pannable.
                                checkWidth =
                                    f.binding.cropView.width - 1 > f.binding.container.width
                                // correctWidth and leftMargin are the lower and upper bounds of
                                // the margin, symmetric around zero: a 1000 px container and a
                                // 1400 px view give -200 and 200.
                                correctWidth =
                                    (f.binding.container.width - f.binding.cropView.width) / 2
                                leftMargin =
                                    (f.binding.cropView.width - f.binding.container.width) / 2
                                checkHeight =
                                    f.binding.cropView.height - 1 > f.binding.container.height
                                correctHeight =
                                    (f.binding.container.height - f.binding.cropView.height) / 2
                                topMargin =
                                    (f.binding.cropView.height - f.binding.container.height) / 2
                            } else {
                                checkWidth =
                                    f.binding.cropView.height - 1 > f.binding.container.width
                                correctWidth =
                                    (f.binding.container.width - f.binding.cropView.height) / 2
                                leftMargin =
                                    (f.binding.cropView.height - f.binding.container.width) / 2
                                checkHeight =
                                    f.binding.cropView.width - 1 > f.binding.container.height
                                correctHeight =
                                    (f.binding.container.height - f.binding.cropView.width) / 2
                                topMargin =
                                    (f.binding.cropView.width - f.binding.container.height) / 2
                            }
                            // The vertical and horizontal axes are handled independently, and an
                            // axis whose check is false keeps its margin unchanged.
                            if (checkHeight) {
                                // Clamps the dragged top margin into the range correctHeight to
                                // topMargin; with bounds -150 to 150, a drag result of 220 becomes
                                // 150.
                                val launcherKey =
                                    Math.min(topMargin, Math.max(rawY - f.trimEndMs, correctHeight))
                                f.binding.cropView.let { perhapsEnvironment ->
                                    val cookie = perhapsEnvironment.layoutParams
                                            as android.widget.FrameLayout.LayoutParams
                                    // Writing layoutParams back is what makes the view lay itself
                                    // out again with the changed margin.
                                    cookie.topMargin = launcherKey
                                    perhapsEnvironment.layoutParams = cookie
                                }
                            }
                            // Same clamp for the left margin; with the bounds -200 to 200 from
                            // above, a drag result of -260 becomes -200.
                            if (checkWidth) {
                                val extensionKey =
                                    Math.min(leftMargin, Math.max(rawX - f.trimStartMs, correctWidth))
                                f.binding.cropView.let { budget ->
                                    val cookie = budget.layoutParams
                                            as android.widget.FrameLayout.LayoutParams
                                    cookie.leftMargin = extensionKey
                                    budget.layoutParams = cookie
                                }
                            }
                            return true
                        }

                        // On release, a press longer than 150 ms counts as a finished pan and is
                        // committed. A shorter press counts as a tap and clicks the confirm button
                        // instead.
                        1 -> {
                            if (event.eventTime - event.downTime > 150) {
                                // Nothing is committed when the area holds no crop params, but the
                                // grab offsets are still reset below.
                                f.area.videoCropParams?.let { crop ->
                                    val transform = crop.transform
                                    val sourceSizeF = SizeF(
                                        f.area.originalWidth!!.toFloat(),
                                        f.area.originalHeight!!.toFloat()
                                    )
                                    // For quarter-turn transforms the source size is used with
                                    // width and height swapped, matching how the view's axes were
                                    // paired during the move.
                                    val startSizeF = if (f.area.videoCropParams!!.transform % 180 != 0) {
                                        SizeF(sourceSizeF.height, sourceSizeF.width)
                                    } else sourceSizeF
                                    // When no crop is stored yet, a VideoCrops built from
                                    // viewWidth and viewHeight serves as the starting crop.
                                    val cropValue = crop.crops ?: VideoCrops(
                                        f.viewHeight,
                                        f.viewWidth,
                                        0,
                                        0,
                                        f.viewWidth,
                                        f.viewHeight
                                    )
                                    val cropSizeF = SizeF(
                                        cropValue.width.toFloat(),
                                        cropValue.height.toFloat()
                                    )
                                    // The source rectangle is passed through fitInside with the
                                    // crop size, and the fitted result is compared with the source
                                    // on each axis below.
                                    val fillInsideRectF = startSizeF.let { startSizeInner ->
                                        RectF(
                                            0f,
                                            0f,
                                            startSizeInner.width,
                                            startSizeInner.height
                                        )
                                    }.fitInside(cropSizeF)
                                    // scale at which the crop size fits inside the source size
                                    var scaleFactor = 0f
                                    val epsilon = 0.0001
                                    // The factor comes from whichever axis of the fitted rectangle
                                    // equals the source within epsilon. If the width matches, it
                                    // is fitted width over crop width; otherwise, if the height
                                    // matches, it is fitted height over crop height; if neither
                                    // matches, it stays 0.
                                    if (Math.abs(fillInsideRectF.width() - startSizeF.width) < epsilon
                                    ) {
                                        scaleFactor = fillInsideRectF.width() / cropSizeF.width
                                    } else if (Math.abs(fillInsideRectF.height() - startSizeF.height) < epsilon
                                    ) {
                                        scaleFactor = fillInsideRectF.height() / cropSizeF.height
                                    }
                                    // Screen pixels per source pixel along the width, from the
                                    // container's measured width over originalWidth; for example,
                                    // 1080 over 1920 gives 0.5625.
                                    val viewScale = f.binding.container.measuredWidth.toFloat() / f.area.originalWidth!!.toFloat()
                                    // Working crop whose top and left are overwritten below; its
                                    // other fields come from cropValue.
                                    var correctedCrop = cropValue.copy()
                                    // for 90/270 degree rotations the margins map onto the swapped axes
                                    val (correctedHeight, correctedWidth) = if (transform % 180 != 0) {
                                        // Margins are negated and divided by both scales to turn
                                        // view offsets back into crop units; for example,
                                        // topMargin -90 with scaleFactor 0.5 and viewScale 0.5625
                                        // gives 320. In this swapped case the top margin becomes
                                        // the width offset and the left margin the height offset.
                                        val swappedWidth =
                                            -(((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / scaleFactor / viewScale)
                                        val swappedHeight =
                                            -(((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / scaleFactor / viewScale)
                                        Pair(swappedHeight, swappedWidth)
                                    } else {
                                        Pair(
                                            -(((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / scaleFactor / viewScale),
                                            -(((f.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / scaleFactor / viewScale)
                                        )
                                    }
                                    // Subtracting half the difference between crop size and view
                                    // size moves the origin from the centred position to the
                                    // crop's edge; for example, 320 with crop width 1200 and
                                    // viewWidth 1080 gives 320 - 60 = 260.
                                    val leftOffset = correctedWidth - (cropSizeF.width - f.viewWidth) / 2
                                    val topOffset = correctedHeight - (cropSizeF.height - f.viewHeight) / 2
                                    var leftPos = leftOffset
                                    var topPos = topOffset
                                    // For 270 only the horizontal position is mirrored within
                                    // viewWidth: viewWidth 1080, crop width 1200 and leftPos 260
                                    // give 1080 - 1460 = -380.
                                    if (transform == 270) {
                                        leftPos = f.viewWidth - (cropSizeF.width + leftPos)
                                    }
                                    // For 180 both axes are mirrored the same way, while other
                                    // transforms, such as 90, keep the positions unchanged.
                                    if (transform == 180) {
                                        topPos = f.viewHeight - (cropSizeF.height + topPos)
                                        leftPos = f.viewWidth - (cropSizeF.width + leftPos)
                                    }
                                    // A negative top is raised to zero before conversion, and left
                                    // is written as computed.
                                    if (topPos < 0.toFloat()) {
                                        topPos = 0.toFloat()
                                    }
                                    // Both values pass through toPixels before they are stored on
                                    // the crop.
                                    correctedCrop.top = toPixels(topPos)
                                    correctedCrop.left = toPixels(leftPos)
                                    val builtInCrop = crop.copy(crops = correctedCrop)
                                    // The pan result reaches the screen only through this
                                    // reassignment of area.
                                    f.area = f.area.copy(videoCropParams = builtInCrop)
                                }
                                // The offsets are cleared so that the next down starts from
                                // scratch.
                                f.trimStartMs = 0
                                f.trimEndMs = 0
                                return true
                            } else {
                                // After the click, this path leaves the branch returning false.
                                f.binding.confirmButton.performClick()
                            }
                        }
                    }
                    // Reached for short taps and for action codes other than down, move and up
                    // (such as pointer down or cancel), which are left to the view.
                    false
                } else false
            }

            // Drags the crop thumbnail on the editor crop screen and snaps it to the container's
            // centre.
            1 -> {
                val f = target as com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
                // Without area data, no event is consumed and the scale detector is not fed.
                if (f.areaData == null) false else {
                    val boldTextBinding = f.binding.cropThumbImage
                    // Every event goes to the scale detector first, including events from other
                    // pointers, so pinch handling sees the full stream even when the drag code
                    // below ignores it.
                    f.scaleGestureDetector.onTouchEvent(event)

                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()
                    // Unlike kind 0, this checks the pointer that caused the action. Moves report
                    // action index 0, so a move is handled while the pointer at index 0 has id 0.
                    if (event.getPointerId(event.actionIndex) == 0) {
                        when (event.action and 255) {
                            0 -> {
                                // Stores the grab offset, the finger position minus the current
                                // margin, with the same scheme as kind 0.
                                f.cropLeft =
                                    rawX - (boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams).leftMargin
                                f.cropTop =
                                    rawY - (boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin
                            }

                            2 -> {
                                // Nothing is clamped here, so the thumbnail follows the finger
                                // freely.
                                val cookie = boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams
                                cookie.leftMargin = rawX - f.cropLeft
                                cookie.topMargin = rawY - f.cropTop
                                // The right and bottom margins are set to -300 on every move.
                                cookie.rightMargin = -300
                                cookie.bottomMargin = -300
                                boldTextBinding.layoutParams = cookie
                                // The drag offset is rescaled from container pixels to source
                                // pixels by originalWidth over the container's measured width, and
                                // both fields use this width ratio; for example, 100 px with
                                // originalWidth 1920 and a 960 px container gives 200.
                                f.rotationAngle = (rawX - f.cropLeft) *
                                        f.areaData!!.originalWidth!! /
                                        f.binding.cropContainer.measuredWidth
                                f.flipState = (rawY - f.cropTop) *
                                        f.areaData!!.originalWidth!! /
                                        f.binding.cropContainer.measuredWidth
                                // vertical and centerX are the top and left margins that would
                                // centre the thumbnail in the container.
                                val vertical = (f.binding.cropContainer.measuredHeight -
                                        f.binding.cropThumbImage.measuredHeight) / 2
                                val centerX = ((f.binding.cropContainer.measuredWidth -
                                        f.binding.cropThumbImage.measuredWidth) / 2).toInt()
                                // snap to the centre when within 6 px of it
                                if (vertical < rawY - f.cropTop - 6 || vertical > rawY - f.cropTop + 6) {
                                    // The unsnapped top margin is rawY - cropTop; for example,
                                    // with centre 400, a drag to 404 snaps to 400 and shows
                                    // topHandle as a guide, while a drag to 407 does not.
                                    f.binding.topHandle.visibility = android.view.View.INVISIBLE
                                } else {
                                    f.binding.topHandle.visibility = android.view.View.VISIBLE
                                    // Snapping changes only the layout; rotationAngle and
                                    // flipState keep the unsnapped values computed above.
                                    cookie.topMargin = vertical
                                    f.binding.cropThumbImage.layoutParams = cookie
                                }
                                // Horizontal snapping works the same way with centerX and shows
                                // leftHandle.
                                if (centerX < rawX - f.cropLeft - 6 || centerX > rawX - f.cropLeft + 6) {
                                    f.binding.leftHandle.visibility = android.view.View.INVISIBLE
                                } else {
                                    f.binding.leftHandle.visibility = android.view.View.VISIBLE
                                    cookie.leftMargin = centerX
                                    f.binding.cropThumbImage.layoutParams = cookie
                                }
                            }

                            // Release hides both guides, and the last margins stay in place.
                            1 -> {
                                f.binding.leftHandle.visibility = android.view.View.INVISIBLE
                                f.binding.topHandle.visibility = android.view.View.INVISIBLE
                            }
                        }
                    }
                    // The overlay is redrawn after every event, whether or not the drag code
                    // handled it.
                    f.binding.overlay.invalidate()
                    // Consuming every event keeps this listener as the receiver for the whole
                    // gesture.
                    true
                }
            }

            // Tap tracking: onTap sees armed as true only when the previous tap ended at most 300
            // ms before, so it can tell a quick repeat from a first tap.
            2 -> {
                val it = target as AlphaHolder
                if (event.action == android.view.MotionEvent.ACTION_UP) {
                    val timeSinceLastReference = SystemClock.uptimeMillis() - it.lastTapTime
                    // A negative gap or one over 300 ms disarms before onTap runs; for example,
                    // taps at 1000 and 1250 ms leave armed true for the second tap.
                    if (timeSinceLastReference < 0L || timeSinceLastReference > 300L) it.armed = false
                    it.onTap()
                    // Re-armed after each tap so that a quick next tap finds it set, and the time
                    // stamp is taken after onTap returns.
                    it.armed = true
                    it.lastTapTime = SystemClock.uptimeMillis()
                }
                // Not consumed, so the view still processes the event.
                false
            }

            // Same pan-and-commit as kind 0 for the video trimmer screen, with startOffset and
            // endOffset as the grab offsets and videoWidth and videoHeight as the view size.
            3 -> {
                val fragment = target as VideoTrimmerFragment
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                // Handled only while the pointer at index 0 has id 0, as in kind 0.
                if (event.getPointerId(0) == 0) {
                    when (event.action and 255) {
                        0 -> {
                            fragment.startOffset = rawX - ((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                            fragment.endOffset = rawY - ((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            return true
                        }

                        // Margins are clamped into the min and max bounds, each only along an axis
                        // where the view exceeds the container by more than one pixel.
                        2 -> {
                            var needsVerticalAdjust = false
                            var needsHorizontalAdjust = false
                            var minHorizontal: Int
                            var maxHorizontal: Int
                            var minVertical: Int
                            var maxVertical: Int
                            // For quarter-turn transforms the view's height is measured against
                            // the container's width and its width against the container's height.
                            if (fragment.area.videoCropParams!!
                                    .transform % 180 == 0
                            ) {
                                needsHorizontalAdjust =
                                    fragment.binding.cropView.width - 1 > fragment.binding.container.width
                                minHorizontal =
                                    (fragment.binding.container.width - fragment.binding.cropView.width) / 2
                                maxHorizontal =
                                    (fragment.binding.cropView.width - fragment.binding.container.width) / 2
                                needsVerticalAdjust =
                                    fragment.binding.cropView.height - 1 > fragment.binding.container.height
                                minVertical =
                                    (fragment.binding.container.height - fragment.binding.cropView.height) / 2
                                maxVertical =
                                    (fragment.binding.cropView.height - fragment.binding.container.height) / 2
                            } else {
                                needsHorizontalAdjust =
                                    fragment.binding.cropView.height - 1 > fragment.binding.container.width
                                minHorizontal =
                                    (fragment.binding.container.width - fragment.binding.cropView.height) / 2
                                maxHorizontal =
                                    (fragment.binding.cropView.height - fragment.binding.container.width) / 2
                                needsVerticalAdjust =
                                    fragment.binding.cropView.width - 1 > fragment.binding.container.height
                                minVertical =
                                    (fragment.binding.container.height - fragment.binding.cropView.width) / 2
                                maxVertical =
                                    (fragment.binding.cropView.width - fragment.binding.container.height) / 2
                            }
                            // For example, minVertical -150, maxVertical 150 and a drag result of
                            // -180 give a top margin of -150.
                            if (needsVerticalAdjust) {
                                val minMargin =
                                    Math.min(maxVertical, Math.max(rawY - fragment.endOffset, minVertical))
                                fragment.binding.cropView.let { boldTextBinding ->
                                    val cookie = boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams
                                    cookie.topMargin = minMargin
                                    boldTextBinding.layoutParams = cookie
                                }
                            }
                            if (needsHorizontalAdjust) {
                                val horizontalOffset =
                                    Math.min(maxHorizontal, Math.max(rawX - fragment.startOffset, minHorizontal))
                                fragment.binding.cropView.let { perhapsEnvironment ->
                                    val cookie = perhapsEnvironment.layoutParams as android.widget.FrameLayout.LayoutParams
                                    cookie.leftMargin = horizontalOffset
                                    perhapsEnvironment.layoutParams = cookie
                                }
                            }
                            return true
                        }

                        // A release after more than 150 ms commits the pan, and a shorter tap
                        // clicks the confirm button.
                        1 -> {
                            if (event.eventTime - event.downTime > 150) {
                                fragment.area.videoCropParams?.let { crop ->
                                    val rotAngle = crop.transform
                                    val rectSize = SizeF(
                                        fragment.area.originalWidth!!.toFloat(),
                                        fragment.area.originalHeight!!.toFloat()
                                    )
                                    val fallbackSize = if (fragment.area.videoCropParams!!.transform % 180 != 0) {
                                        SizeF(rectSize.height, rectSize.width)
                                    } else rectSize
                                    val cropValue = crop.crops ?: VideoCrops(
                                        fragment.videoHeight,
                                        fragment.videoWidth,
                                        0,
                                        0,
                                        fragment.videoWidth,
                                        fragment.videoHeight
                                    )
                                    val videoSize = SizeF(cropValue.width.toFloat(), cropValue.height.toFloat())
                                    // The fitted rectangle and the axis test below pick the scale
                                    // factor, as in kind 0.
                                    val rectCover = fallbackSize.let { boldSizeFInner ->
                                        RectF(
                                            0f,
                                            0f,
                                            boldSizeFInner.width,
                                            boldSizeFInner.height
                                        )
                                    }.fitInside(videoSize)
                                    // Chosen by the axis whose fitted size matches fallbackSize
                                    // within 0.0001, and stays 0 when neither axis does.
                                    var boldTextDrawable = 0f
                                    val shouldFlip = 0.0001
                                    if (Math.abs(rectCover.width() - fallbackSize.width) < shouldFlip
                                    ) {
                                        boldTextDrawable = rectCover.width() / videoSize.width
                                    } else if (Math.abs(rectCover.height() - fallbackSize.height) < shouldFlip
                                    ) {
                                        boldTextDrawable = rectCover.height() / videoSize.height
                                    }
                                    // Screen pixels per source pixel along the width.
                                    val containerWidth =
                                        fragment.binding.container.measuredWidth.toFloat() / fragment.area.originalWidth!!.toFloat()

                                    val newCrop = cropValue.copy()
                                    val launchWhere: Float
                                    val dose: Float
                                    // for 90/270 degree rotations the margins map onto the swapped axes
                                    if (rotAngle % 180 != 0) {
                                        // In the swapped case dose comes from the top margin and
                                        // launchWhere from the left margin, and otherwise the
                                        // reverse; launchWhere ends up as the vertical offset and
                                        // dose as the horizontal one.
                                        dose =
                                            -(((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / boldTextDrawable / containerWidth)
                                        launchWhere =
                                            -(((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / boldTextDrawable / containerWidth)
                                    } else {
                                        launchWhere =
                                            -(((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / boldTextDrawable / containerWidth)
                                        dose =
                                            -(((fragment.binding.cropView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) / boldTextDrawable / containerWidth)
                                    }
                                    // Moves from the centred origin to the crop's top and left by
                                    // subtracting half the height difference from launchWhere and
                                    // half the width difference from dose.
                                    var boldX = launchWhere - (videoSize.height - fragment.videoHeight) / 2
                                    var boldY = dose - (videoSize.width - fragment.videoWidth) / 2
                                    // 270 mirrors only the horizontal value, and 180 mirrors both
                                    // within videoWidth and videoHeight.
                                    if (rotAngle == 270) boldY = fragment.videoWidth - (videoSize.width + boldY)
                                    if (rotAngle == 180) {
                                        boldX = fragment.videoHeight - (videoSize.height + boldX)
                                        boldY = fragment.videoWidth - (videoSize.width + boldY)
                                    }
                                    val comment = boldX
                                    // A negative top is clamped to zero, and left is stored as
                                    // computed.
                                    newCrop.top =
                                        toPixels(if (comment < 0.toFloat()) 0.toFloat() else boldX)
                                    newCrop.left = toPixels(boldY)
                                    val sanitizedCrop = crop.copy(crops = newCrop)
                                    // The new crop params are committed by reassigning area, and
                                    // then the offsets are cleared.
                                    fragment.area =
                                        fragment.area.copy(videoCropParams = sanitizedCrop)
                                }
                                fragment.startOffset = 0
                                fragment.endOffset = 0
                                return true
                            } else {
                                fragment.binding.confirmButton.performClick()
                            }
                        }
                    }
                    false
                } else false
            }

            // Records whether a finger is down or up. The full action is compared, so pointer
            // actions with index bits leave the state unchanged.
            4 -> {
                val v = target as FilterFragment
                val actionMasked = event.action
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    v.scrollDirection = FilterTouchState.Down
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    v.scrollDirection = FilterTouchState.Up
                }
                // Returning false lets the view process the event normally, including its own
                // scrolling.
                false
            }

            // Same pattern for MotionFragment's slideDirection.
            5 -> {
                val v = target as MotionFragment
                val actionMasked = event.action
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    v.slideDirection = MotionTouchState.Down
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    v.slideDirection = MotionTouchState.Up
                }
                false
            }

            // Marks scrolling while a finger is down. On release the scroll position is set from
            // speedFactor through toPixels, and a cancel only clears the flag.
            6 -> {
                val fragment = target as SpeedFragment
                val action = event.action
                if (action == MotionEvent.ACTION_UP) {
                    fragment.isScrolling = false
                    // inputEditText is cast to HorizontalScrollView, so any other runtime type
                    // throws.
                    val boldTextBinding = fragment.binding
                    (boldTextBinding.inputEditText as android.widget.HorizontalScrollView)
                        .scrollX = toPixels(fragment.speedFactor)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    fragment.isScrolling = true
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    fragment.isScrolling = false
                }
                false
            }

            // Same pattern for TransitionFragment's slideDirection.
            7 -> {
                val v = target as TransitionFragment
                val actionMasked = event.action
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    v.slideDirection = TransitionTouchState.Down
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    v.slideDirection = TransitionTouchState.Up
                }
                false
            }

            // Only checks the target's type: the cast throws for a different type, and the event
            // is never consumed.
            8 -> {
                target as VolumeFragment
                false
            }

            // A press stops any preview: on down, the running previewJob is cancelled and playback
            // is stopped.
            9 -> {
                val f = target as NewMusicFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        f.previewJob?.cancel(null)
                        f.stopPlayback()
                    }

                    MotionEvent.ACTION_UP -> {
                        // A release within 200 ms of the down counts as a click and goes through
                        // view.performClick, which runs the view's click listener.
                        if (event.eventTime - event.downTime <= 200L) {
                            view.performClick()
                        }
                    }
                }
                // Not consumed, so the view still receives the event.
                false
            }

            // Same drag-and-snap as kind 1 for the template crop screen, with dragStartX and
            // dragStartY as the grab offsets and cropOffsetX and cropOffsetY receiving the
            // rescaled drag.
            10 -> {
                val fragment = target as com.lanrovo.redwood.templates.screen.CropEditFragment
                if (fragment.areaData == null) false else {
                    val boldTextBinding = fragment.binding.cropThumbImage
                    fragment.scaleGestureDetector.onTouchEvent(event)

                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()
                    if (event.getPointerId(event.actionIndex) == 0) {
                        when (event.action and 255) {
                            0 -> {
                                fragment.dragStartX =
                                    rawX - (boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams).leftMargin
                                fragment.dragStartY =
                                    rawY - (boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin
                            }

                            2 -> {
                                val cookie = boldTextBinding.layoutParams as android.widget.FrameLayout.LayoutParams
                                cookie.leftMargin = rawX - fragment.dragStartX
                                cookie.topMargin = rawY - fragment.dragStartY
                                cookie.rightMargin = -300
                                cookie.bottomMargin = -300
                                boldTextBinding.layoutParams = cookie
                                // Rescaled by originalWidth over the container's measured width
                                // for both axes; for example, 50 px in a 540 px container with
                                // originalWidth 1080 gives 100.
                                fragment.cropOffsetX = (rawX - fragment.dragStartX) *
                                        fragment.areaData!!.originalWidth!! /
                                        fragment.binding.container.measuredWidth
                                fragment.cropOffsetY = (rawY - fragment.dragStartY) *
                                        fragment.areaData!!.originalWidth!! /
                                        fragment.binding.container.measuredWidth
                                // Margins that would centre the thumbnail in the container, used
                                // as snap targets within 6 px.
                                val vertical = (fragment.binding.container.measuredHeight -
                                        fragment.binding.cropThumbImage.measuredHeight) / 2
                                val centerX = ((fragment.binding.container.measuredWidth -
                                        fragment.binding.cropThumbImage.measuredWidth) / 2).toInt()
                                // snap to the centre when within 6 px of it
                                if (vertical < rawY - fragment.dragStartY - 6 || vertical > rawY - fragment.dragStartY + 6) {
                                    fragment.binding.topHandle.visibility = android.view.View.INVISIBLE
                                } else {
                                    fragment.binding.topHandle.visibility = android.view.View.VISIBLE
                                    cookie.topMargin = vertical
                                    fragment.binding.cropThumbImage.layoutParams = cookie
                                }
                                if (centerX < rawX - fragment.dragStartX - 6 || centerX > rawX - fragment.dragStartX + 6) {
                                    fragment.binding.leftHandle.visibility = android.view.View.INVISIBLE
                                } else {
                                    fragment.binding.leftHandle.visibility = android.view.View.VISIBLE
                                    cookie.leftMargin = centerX
                                    fragment.binding.cropThumbImage.layoutParams = cookie
                                }
                            }

                            1 -> {
                                // Release hides both guides, and the thumbnail stays where it was
                                // dropped.
                                fragment.binding.leftHandle.visibility = android.view.View.INVISIBLE
                                fragment.binding.topHandle.visibility = android.view.View.INVISIBLE
                            }
                        }
                    }
                    // Redraws the overlay after every event, handled or not.
                    fragment.binding.overlay.invalidate()
                    true
                }
            }

            else -> {
                // Fallback for every other kind: perform runs on each delivered event (down, move
                // and up alike), and the event is left to the view.
                val it = target as ActionHandler
                it.perform()
                false
            }
        }
    }
}
