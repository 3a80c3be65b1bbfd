package app.project.sync2;

/**
 * DurationState that adds an int index to its duration.
 */
public final class TimedIndex extends DurationState {

    public final int index;

    public TimedIndex(long duration, int index) {
        super(duration);
        this.index = index;
    }
}
