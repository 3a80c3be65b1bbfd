/*
 * Success outcome for a timeline. The id is stored in the base field and again in timelineId3, and
 * only timelineId3 drives equals, hashCode and toString.
 */
package app.alterex;

import app.dispatch.ComposeNavHelper;

public final class TimelineSuccess extends TimelineResult {
    public final long timelineId3;

    public TimelineSuccess(long timelineId) {
        super(timelineId);
        this.timelineId3 = timelineId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineSuccess)) {
            return false;
        }
        // Only another TimelineSuccess with the same id matches; a TimelineFailed for that id does
        // not.
        return this.timelineId3 == ((TimelineSuccess) obj).timelineId3;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timelineId3);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(timelineId=");
        return ComposeNavHelper.appendLongAndBuild(sb, this.timelineId3, ')');
    }
}
