/*
 * Failure outcome for a timeline. It carries the id both in the base class and in its own field,
 * and equals, hashCode and toString use its own field.
 */
package app.alterex;

import app.dispatch.ComposeNavHelper;

public final class TimelineFailed extends TimelineResult {
    public final long timelineId2;

    public TimelineFailed(long timelineId) {
        super(timelineId);
        this.timelineId2 = timelineId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineFailed)) {
            return false;
        }
        // The class is final, so only another TimelineFailed matches; a TimelineSuccess with the
        // same id is never equal to it.
        return this.timelineId2 == ((TimelineFailed) obj).timelineId2;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timelineId2);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Failed(timelineId=");
        return ComposeNavHelper.appendLongAndBuild(sb, this.timelineId2, ')');
    }
}
