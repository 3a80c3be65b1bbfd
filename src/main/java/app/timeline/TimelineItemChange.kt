/*
 * Carries an item's new timeline start and end, with an optional media range.
 */
package app.timeline

import kotlin.time.Duration

data class TimelineItemChange(
    val id: Int,
    val start: Duration,
    val end: Duration,
    val mediaStart: Duration?,
    val mediaEnd: Duration?,
)
