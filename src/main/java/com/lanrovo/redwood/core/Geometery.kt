@file:Keep

package com.lanrovo.redwood.core

import android.graphics.Rect
import android.view.View
import androidx.annotation.Keep
import reporting.ErrorReporter
import timeline.TimelineConstants
import kotlin.math.roundToInt
import kotlin.time.Duration

/**
 * This is the inverse of asPx: scale is the duration that spans DEFAULT_DP_PER_SECOND pixels.
 */
fun Int.asDuration(scale: Duration): Duration =
    scale * this.toDouble() / TimelineConstants.DEFAULT_DP_PER_SECOND.toDouble()

fun Duration.asPx(scale: Duration): Int =
    try {
        val durationInPx =
            (inWholeMicroseconds.toDouble() / scale.inWholeMicroseconds) * TimelineConstants.DEFAULT_DP_PER_SECOND
        durationInPx.roundToInt()
    } catch (e: IllegalArgumentException) {
        ErrorReporter.getInstance().report(
            IllegalArgumentException(
                "Duration: $this, scale: $scale",
            ),
        )
        0
    }

/**
 * There is no guard here, so a zero scale yields NaN or infinity.
 */
fun Duration.asPxInDouble(scale: Duration): Double {
    val durationInPx =
        (inWholeMicroseconds.toDouble() / scale.inWholeMicroseconds) * TimelineConstants.DEFAULT_DP_PER_SECOND
    return durationInPx
}

/**
 * Uses measured size, which can differ from the laid-out size, together with the on-screen
 * position.
 */
fun View.getBoundingBox(): Rect {
    val location = getScreenLocation()
    return Rect(
        location[0],
        location[1],
        location[0] + this.measuredWidth,
        location[1] + this.measuredHeight,
    )
}

fun View.getScreenLocation(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}

/** [duration] in pixels at [scale] (Duration.asPx, in the call form the main track uses). */
@JvmName("asPxOf")
fun asPx(duration: Duration, scale: Duration): Int = duration.asPx(scale)

/** [px] pixels as a time at [scale] (Int.asDuration, in the call form the timeline's views use). */
@JvmName("asDurationOf")
fun asDuration(px: Int, scale: Duration): Duration = px.asDuration(scale)

/** The view's bounding box on screen (View.getBoundingBox, in the call form the seconds ruler uses). */
@JvmName("boundingBoxOf")
fun getBoundingBox(view: View): Rect = view.getBoundingBox()
