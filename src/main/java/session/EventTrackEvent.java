/*
 * An event of type EVENT stamped with the given time and sent to the /event path; its createEvent
 * hook returns a FeatureRouter built with 14.
 */
package session;

import app.featureflags.FeatureRouter;
import app.media5.TextPositionCompanion;

public final class EventTrackEvent extends TextLayer {
    public static final int ZERO = 0;

    static {
        String simpleName = EventTrackEvent.class.getSimpleName();
        new TextPositionCompanion(simpleName);
    }

    public EventTrackEvent(long time) {
        super("EVENT", time);
    }

    @Override // session.TextLayer
    public final ExoPlayerState createEvent() {
        return new FeatureRouter(14);
    }

    @Override // session.TextLayer
    public final String getPath() {
        return "/event";
    }
}
