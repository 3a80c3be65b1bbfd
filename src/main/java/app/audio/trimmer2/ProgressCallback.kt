/*
 * Wraps two unrelated callbacks in one class, picked by the constructor used, which fixes kind.
 * Kind 0 takes a position, stores the time left until durationMs in a state holder and forwards
 * the position, with bounds mirrored from the selection, to a two-argument callback. Kind 1 fills
 * a semantics receiver with a description, a duration label, a range built from start and end, and
 * an action wrapping a one-argument callback.
 */
package app.audio.trimmer2

import app.analytics.s0_2
import r3.y_2
import app.runtime.u0_2

class ProgressCallback : ai0.c_2<Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val markerProvider: Any

    @JvmField
    val durationMs: Long

    @JvmField
    val start: Long

    @JvmField
    val end: Long

    @JvmField
    val playingValuesProvider: lh0.f_2<*>

    /**
     * Kind 1: markerProvider is the description string and playingValuesProvider the callback
     * given to SemanticsAction.
     */
    constructor(markerProvider: String, durationMs: Long, start: Long, end: Long, playingValuesProvider: ai0.c_2<*, *>) {
        this.kind = 1
        this.markerProvider = markerProvider
        this.durationMs = durationMs
        this.start = start
        this.end = end
        this.playingValuesProvider = playingValuesProvider
    }

    constructor(markerProvider: u0_2<*>, durationMs: Long, playingValuesProvider: ai0.e_2<*, *, *>, start: Long, end: Long) {
        this.kind = 0
        this.markerProvider = markerProvider
        this.durationMs = durationMs
        this.playingValuesProvider = playingValuesProvider
        this.start = start
        this.end = end
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val kind = this.kind
        val unit = lh0.e0_2.a
        val zero = 0L
        val callback = playingValuesProvider
        val end = this.end
        val start = this.start
        val durationMs = this.durationMs
        val marker = markerProvider
        when (kind) {
            0 -> {
                val remainingState = marker as u0_2<Long>
                val onChange = callback as ai0.e_2<Any?, Any?, Any?>
                val target = p as Long
                // Remaining time never goes below zero: durationMs 10000 and target 12000 store 0.
                val remaining = durationMs - target
                remainingState.value = if (remaining < 0L) 0L else remaining
                // Bounds are measured from the end: durationMs 10000, start 2000 and end 7000 give
                // 3000 and 8000, each floored at 0.
                val lower = durationMs - end
                val upper = durationMs - start
                onChange.invoke(
                    s0_2.m(target, if (lower < 0L) 0L else lower, if (upper < 0L) 0L else upper),
                    durationMs
                )
                return unit
            }
            else -> {
                val description = marker as String
                val onClick = callback as ai0.c_2<*, *>
                val semantics = p as r3.b0_2
                y_2.d(semantics, description)
                // A negative duration is labelled as zero.
                val label = s0_2.D(ki0.i_2.r(if (durationMs >= 0L) durationMs else zero, ki0.d_2.MILLISECONDS))
                semantics.b(r3.w_2.b, label)
                // When end precedes start, start is used for both ends of the range.
                val upper = if (end < start) start else end
                y_2.h(semantics, r3.j_2(durationMs.toFloat(), gi0.b_2(start.toFloat(), upper.toFloat()), 0))
                val action = app.compose.lambda.SemanticsAction(onClick, 10)
                semantics.b(r3.n_2.i, r3.a_2(null, action))
                return unit
            }
        }
    }
}
