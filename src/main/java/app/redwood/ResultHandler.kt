/*
 * Observes the timeline with a mode value; handle leaves the timeline unchanged whatever the mode
 * is.
 */
package app.redwood

import app.timeline.Timeline

import app.timeline.TimelineObserver

class ResultHandler(val mode: Int) : TimelineObserver {

    override fun handle(timeline: Timeline) {
        // Both modes ignore the timeline
        when (mode) {
            0 -> {}
            1 -> {}
        }
    }

    private fun discard(timeline: Timeline) {
    }
}
