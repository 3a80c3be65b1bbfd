/*
 * Base of the timeline outcomes, holding the id of the timeline concerned.
 */
package app.alterex;

public abstract class TimelineResult {
    public final long timelineId;

    public TimelineResult(long timelineId) {
        this.timelineId = timelineId;
    }
}
