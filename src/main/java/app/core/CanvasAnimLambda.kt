/*
 * Bundles two callbacks in one function object: the constructor used sets mode, and invoke runs
 * the matching branch. Mode 0 draws the indicator's rings into a DrawScope from a shared radii
 * list and an animated angle State, with the colour carried as packed bits in offset. Any other
 * mode builds a timeline clip from an audio segment and a media item, converting seconds to
 * microseconds and cutting the clip back so it ends by offset.
 */
package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import app.editor.TimelineMapper
import app.editor8.VEditorMultilineAudio
import app.timeline.ClipFactory
import app.timeline.TtsAudioData
import app.media3.k
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CanvasAnimLambda private constructor(
    private val mode: Int,
    private val input: Any,
    private val extra: Any?,
    private val offset: Long,
) : (Any?) -> Any? {

    constructor(radii: ArrayList<Float>, angle: State<Float>, color: Color) :
        this(0, radii, angle, color.value.toLong())

    constructor(
        mapper: TimelineMapper,
        segment: VEditorMultilineAudio,
        ttsMap: LinkedHashMap<Int, TtsAudioData>?,
        offset: Long,
    ) : this(1, segment, ttsMap, offset)

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> { // shimmer Canvas draw scope lambda
            val v = input as ArrayList<Float>
            val angle = extra as State<Float>
            with(arg as DrawScope) {
                val minSide = min(size.width, size.height)
                val baseRadius = minSide / 2f
                val initialRadius = baseRadius * 0.1f
                // Radii are filled only while the shared list is empty, so they come from the
                // first canvas size and later draws reuse them; each ring is 1.2 times the one
                // before. Example: a 100 by 100 canvas gives 5, 6, 7.2, 8.64, 10.37 and 12.44.
                if (v.isEmpty()) repeat(6) { i -> v.add(if (i == 0) initialRadius else v[i - 1] * 1.2f) }
                val maxRadius = minSide - v.last()
                // For 100 by 100 the centre is (100 − 12.44, 50) = (87.56, 50), right of the
                // middle, and rotate swings it around the canvas centre; the max(0, …) terms add
                // half the spare width or height on a non-square canvas.
                val x = (maxRadius + max(0f, size.width - size.height) / 2f)
                val y = (max(0f, size.height - size.width) / 2f + baseRadius)
                for (i in 0 until v.size) {
                    val radius = v[i]
                    val rotation = 45f * (angle.value + i)
                    // rotated around the centre of the canvas; alpha grows with the ring index
                    rotate(rotation) {
                        // Ring 0 gets alpha 0 and is invisible, while ring 5 gets 1.0.
                        drawCircle(Color(offset.toULong()).copy(alpha = (i * 0.2f).coerceIn(0f, 1f)), radius, Offset(x, y))
                    }
                }
            }
            Unit
        }

        else -> { // timeline clip for a media item, trimmed to end at the given offset
            val seg = input as VEditorMultilineAudio
            val start = seg.startTime
            val ttsMap = extra as Map<Int, TtsAudioData>?
            val srcItem = arg as k
            val tts = ttsMap?.get(seg.id)
            val duration = seg.duration
            // Microseconds by which the clip's timeline end passes offset, zero if it ends before
            // it. Example: start 2 s, duration 3 s and offset 4,000,000 give 1,000,000, so with
            // trimStart 0.5 the trim end drops from 3,500,000 to 2,500,000.
            val overflowUs = max(0L, (start + duration).toDuration(DurationUnit.SECONDS).inWholeMicroseconds - offset)
            val trimStart = seg.trimStart
            ClipFactory.createItem(
                ClipFactory.nextId(),
                srcItem.r,
                start.toDuration(DurationUnit.SECONDS).inWholeMicroseconds,
                trimStart.toDuration(DurationUnit.SECONDS).inWholeMicroseconds,
                (trimStart + duration).toDuration(DurationUnit.SECONDS).inWholeMicroseconds - overflowUs,
                seg.delay.toDuration(DurationUnit.SECONDS).inWholeMicroseconds,
                seg.resizeWidth,
                seg.proportionalHeight,
                tts,
                seg.volume / 100f
            )
        }
    }
}
