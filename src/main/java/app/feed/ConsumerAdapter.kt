/*
 * Implements TimelineObserver with an onItem that does nothing for any type value, plus a private
 * handleEvent that has an empty body.
 */
package app.feed

import app.timeline.Timeline
import app.timeline.TimelineObserver

class ConsumerAdapter(val type: Int) : TimelineObserver {

    // Every type ignores the event.
    override fun onItem(event: Timeline) {
        when (type) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    private fun handleEvent(event: Timeline) {
    }
}
