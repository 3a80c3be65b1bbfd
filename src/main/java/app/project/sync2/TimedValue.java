package app.project.sync2;

/**
 * DurationState that adds an int value to its duration.
 */
public final class TimedValue extends DurationState {

    public final int value;

    public TimedValue(long duration, int value) {
        super(duration);
        this.value = value;
    }
}
