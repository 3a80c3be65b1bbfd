package app.project.sync2;

/**
 * DurationState that adds no data beyond its duration.
 */
public final class NoTransition extends DurationState {

    public NoTransition(long duration) {
        super(duration);
    }
}
