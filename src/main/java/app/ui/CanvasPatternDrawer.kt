/*
 * Draws or configures one of several effects, chosen by variant. It reads the two state values
 * again on every invoke, so each call uses their current values. Variant 0 builds eleven sparkles
 * at positions taken from the packed size, scales them by the two values in turn and fills a
 * four-point path for each. Variants 1 and 2 pass both values to a p2.k0_2 scope. Any other
 * variant draws through l, with a color from the start value and an offset from the end value.
 * Scope and values are cast without checks, so a mismatched type throws ClassCastException.
 */
package app.ui

import app.layout2.o5_2
import app.coroutine2.q2_2

/**
 * For variants 0 to 2, both states must hold a Number. For any other variant, startState must hold
 * a p2.s_2 and endState an h4.f_2.
 */
class CanvasPatternDrawer(
    private val startState: q2_2<*>,
    private val endState: q2_2<*>,
    private val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // Scattered four-pointed sparkles; even and odd ones are scaled by the two animated values
                val drawScope = scope as r2.d_2
                val size = drawScope.g()
                // The Long from g() packs two 32-bit float patterns: the high half is read as the
                // width and the low half as the height. Every center below is packed the same way,
                // with x in the high half and y in the low half.
                val widthBits = (size shr 32).toInt()
                val firstX = Float.fromBits(widthBits) * 0.1f
                val heightBits = (size and 0xffffffffL).toInt()
                val firstY = Float.fromBits(heightBits) * 0.98f
                // Example: for a 400 by 800 size, the first center is x = 40, y = 784.
                val firstCenter = (firstX.toRawBits().toLong() shl 32) or (firstY.toRawBits().toLong() and 0xffffffffL)
                val color = PatternColors.sparkle
                val first = Sparkle(30.0f, firstCenter, color)
                val secondX = Float.fromBits(widthBits) * 0.7f
                val secondY = Float.fromBits(heightBits)
                val secondCenter = (secondX.toRawBits().toLong() shl 32) or (secondY.toRawBits().toLong() and 0xffffffffL)
                val second = Sparkle(20.0f, secondCenter, color)
                // The third center is fixed at (60, 60) whatever the size. The fifth center's x is
                // also fixed at 4, and the sixth center's x at 60.
                val thirdCenter = (60.0f.toRawBits().toLong() shl 32) or (60.0f.toRawBits().toLong() and 0xffffffffL)
                val third = Sparkle(20.0f, thirdCenter, color)
                val fourthCenter = ((Float.fromBits(widthBits) * 0.8f).toRawBits().toLong() shl 32) or
                    (60.0f.toRawBits().toLong() and 0xffffffffL)
                val fourth = Sparkle(20.0f, fourthCenter, color)
                val fifthY = Float.fromBits(heightBits) * 0.5f
                val fifthCenter = (4.0f.toRawBits().toLong() shl 32) or (fifthY.toRawBits().toLong() and 0xffffffffL)
                val fifth = Sparkle(30.0f, fifthCenter, color)
                val sixthY = Float.fromBits(heightBits) - 60.0f
                val sixthXBits = 60.0f.toRawBits().toLong()
                val sixthYBits = sixthY.toRawBits()
                val sixth = Sparkle(20.0f, (sixthXBits shl 32) or (sixthYBits.toLong() and 0xffffffffL), color)
                val seventhX = Float.fromBits(widthBits) * 0.2f
                val seventhY = Float.fromBits(heightBits) * 0.6f
                val seventhCenter = (seventhX.toRawBits().toLong() shl 32) or (seventhY.toRawBits().toLong() and 0xffffffffL)
                val seventh = Sparkle(20.0f, seventhCenter, color)
                val eighthCenter = ((Float.fromBits(widthBits) * 0.8f).toRawBits().toLong() shl 32) or
                    (60.0f.toRawBits().toLong() and 0xffffffffL)
                val eighth = Sparkle(20.0f, eighthCenter, color)
                val ninthX = Float.fromBits(widthBits) * 0.92f
                val ninthY = Float.fromBits(heightBits) - 20.0f
                val ninthXBits = ninthX.toRawBits().toLong()
                val ninthYBits = ninthY.toRawBits()
                val ninth = Sparkle(30.0f, (ninthXBits shl 32) or (ninthYBits.toLong() and 0xffffffffL), color)
                val tenthX = Float.fromBits(widthBits) * 0.8f
                val tenthY = Float.fromBits(heightBits) * 0.6f
                val tenthCenter = (tenthX.toRawBits().toLong() shl 32) or (tenthY.toRawBits().toLong() and 0xffffffffL)
                val tenth = Sparkle(40.0f, tenthCenter, color)
                val eleventhX = Float.fromBits(widthBits) - 40.0f
                // The eleventh center sits 40 in from the width and 30 short of half the height;
                // for 400 by 800 that is (360, 370).
                val eleventhY = Float.fromBits(heightBits) * 0.5f - 30.0f
                val eleventhCenter = (eleventhX.toRawBits().toLong() shl 32) or (eleventhY.toRawBits().toLong() and 0xffffffffL)
                val eleventh = Sparkle(10.0f, eleventhCenter, color)

                val scaledElements = listOf(
                    first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh,
                ).mapIndexed { index, element ->
                    val scaleFactor = if (index % 2 == 0) {
                        (startState.value as Number).toFloat()
                    } else {
                        (endState.value as Number).toFloat()
                    }
                    // Only the size changes: center and color carry over into a new Sparkle, and
                    // the unscaled list is left as it was.
                    Sparkle(element.size * scaleFactor, element.center, element.color)
                }

                for (i in scaledElements.indices) {
                    val elem = scaledElements[i]
                    val rad = elem.size
                    val center = elem.center
                    val ball = elem.color
                    val radBits = rad.toRawBits().toLong()
                    // The radius goes into both halves, so the width part and height part read
                    // below are equal, and each sparkle spans rad in both directions.
                    val sparkleSize = (rad.toRawBits().toLong() and 0xffffffffL) or (radBits shl 32)
                    val path = p2.k.a()
                    val xBits = (center shr 32).toInt()
                    val yBits = (center and 0xffffffffL).toInt()
                    val heightPartBits = (sparkleSize and 0xffffffffL).toInt()
                    // Four quadratic curves through the center form the sparkle outline
                    path.g(Float.fromBits(xBits), Float.fromBits(yBits) - Float.fromBits(heightPartBits) * 0.5f)
                    val widthPartBits = (sparkleSize shr 32).toInt()
                    val two = 2f
                    // Each curve ends half the size away from the center, in this order: larger x,
                    // larger y, smaller x, and finally back at the start point. For rad 30 at (40,
                    // 784), the path starts at (40, 769) and passes (55, 784), (40, 799) and (25,
                    // 784) before returning to (40, 769).
                    path.i(
                        Float.fromBits(xBits),
                        Float.fromBits(yBits),
                        Float.fromBits(widthPartBits) / two + Float.fromBits(xBits),
                        Float.fromBits(yBits),
                    )
                    path.i(
                        Float.fromBits(xBits),
                        Float.fromBits(yBits),
                        Float.fromBits(xBits),
                        Float.fromBits(heightPartBits) / two + Float.fromBits(yBits),
                    )
                    path.i(
                        Float.fromBits(xBits),
                        Float.fromBits(yBits),
                        Float.fromBits(xBits) - Float.fromBits(widthPartBits) / two,
                        Float.fromBits(yBits),
                    )
                    path.i(
                        Float.fromBits(xBits),
                        Float.fromBits(yBits),
                        Float.fromBits(xBits),
                        Float.fromBits(yBits) - Float.fromBits(heightPartBits) / two,
                    )
                    // A fresh path is made for each sparkle, so no outline carries over into the
                    // next fill with the sparkle's color.
                    r2.d_2.B(drawScope, path, ball, r2.g_2.a, 52)
                }
            }
            // Variants 1 and 2 run the same steps: the start value goes to c and the end value to
            // i. Both are read through Number.toFloat, so any numeric type works.
            1 -> {
                val layerScope = scope as p2.k0_2
                layerScope.c((startState.value as Number).toFloat())
                layerScope.i((endState.value as Number).toFloat())
            }
            2 -> {
                val layerScope = scope as p2.k0_2
                layerScope.c((startState.value as Number).toFloat())
                layerScope.i((endState.value as Number).toFloat())
            }
            else -> {
                // A stroked circle, plus a filled circle when the second size is positive
                val drawScope = scope as r2.d_2
                // segmentSize is o5_2.c passed through l0. Half of it is subtracted from each draw
                // offset below.
                val segmentSize = drawScope.l0(o5_2.c)
                val baseColor = (startState.value as p2.s_2).a
                val strokeWidth = t1.r0_2.c
                val two = 2f
                // basePosition is half of t1.r0_2.c passed through l0. This first draw runs on
                // every call of this branch.
                val basePosition = drawScope.l0(strokeWidth / two)
                val halfSegment = segmentSize / two
                r2.d_2.l(
                    drawScope,
                    baseColor,
                    basePosition - halfSegment,
                    0L,
                    r2.h_2(segmentSize, 0.0f, 0, 0, null, 30),
                    108,
                )
                // The end value's g is compared with 0f through h4.f_2.a. The second draw reuses
                // the start color and offsets by g, passed through l0, minus the half segment.
                if (h4.f_2.a((endState.value as h4.f_2).g, 0f) > 0) {
                    r2.d_2.l(
                        drawScope,
                        (startState.value as p2.s_2).a,
                        drawScope.l0((endState.value as h4.f_2).g) - halfSegment,
                        0L,
                        r2.g_2.a,
                        108,
                    )
                }
            }
        }
    }
}
