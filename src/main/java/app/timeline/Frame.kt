/*
 * Pairs an optional source with a mutable position; frames compare by position alone.
 */
package app.timeline

import kotlin.time.Duration

data class Frame(val source: String?, var position: Duration) : Comparable<Frame> {
    override fun compareTo(other: Frame): Int {
        return position.compareTo(other.position)
    }
}
