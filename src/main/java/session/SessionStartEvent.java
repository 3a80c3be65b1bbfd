/*
 * An event of type SESSION_START for the /start path, flagged as a session start with its counter
 * reset to zero; createEvent wraps this event in a MultiTypeHolder.
 */
package session;

import app.bridge.MultiTypeHolder;
import app.media5.TextPositionCompanion;

public final class SessionStartEvent extends TextLayer {
    public int counter;
    public static final int ZERO = 0;

    static {
        String simpleName = SessionStartEvent.class.getSimpleName();
        new TextPositionCompanion(simpleName);
    }

    public SessionStartEvent(long time) {
        super("SESSION_START", time);
        this.counter = 0;
        isSessionStart = true;
    }

    @Override // session.TextLayer
    public final ExoPlayerState createEvent() {
        return new MultiTypeHolder(16, this);
    }

    @Override // session.TextLayer
    public final String getPath() {
        return "/start";
    }
}
