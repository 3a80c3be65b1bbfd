/*
 * Callback receiving a Timeline through its single onTimeline method.
 */
package app.timeline;

public interface TimelineCallback {
    void onTimeline(Timeline timeline);
}
