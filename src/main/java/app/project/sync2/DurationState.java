package app.project.sync2;

/**
 * Abstract base for states that carry one immutable long duration.
 */
public abstract class DurationState {

    public final long duration;

    public DurationState(long duration) {
        this.duration = duration;
    }
}
