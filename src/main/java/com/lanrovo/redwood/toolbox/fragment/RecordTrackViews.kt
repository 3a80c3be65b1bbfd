package com.lanrovo.redwood.toolbox.fragment

import android.graphics.Rect
import com.lanrovo.redwood.timeline.TimelineSecView
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import kotlin.time.Duration

/** The reference track's listener, as RecordFragment sets it. */
var MainTrackView.listener: MainTrackView.Listener?
    get() = spanListener
    set(value) {
        spanListener = value
    }

/** The seconds' labels' background (RecordFragment's own colour). */
fun TimelineSecView.setTextBackgroundColor(color: Int) {
    textBackgroundColor = color
}

/** Lays the seconds of [totalDuration] out afresh against [parentRect], the visible box. */
fun TimelineSecView.setWeekWidth(totalDuration: Duration, parentRect: Rect) {
    layoutTicks(reset = true, totalDuration = totalDuration, parentRect = parentRect)
}
