/*
 * Holds a mutable start and end span, both kept as Kotlin Durations.
 */
package app.timeline

import kotlin.time.Duration

data class TrackTime(
	var startNanos: Duration,
	var endNanos: Duration,
) {
	/**
	 * Prints each Duration in Kotlin's own unit form, e.g. "1.5s".
	 */
	override fun toString(): String = "TrackTime(start=$startNanos, end=$endNanos)"
}
