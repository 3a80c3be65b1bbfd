/*
 * Immutable value holding a trim area's duration, start, end, maximum duration and whether it
 * belongs to the video trimmer. It has value-based equality, hashing and a readable string form.
 */
package app.ui.listeners;

public final class TrimAreaViewState {
    public final double duration;
    public final double startMs;
    public final double endMs;
    public final double maxDuration;
    public final boolean isVideoTrimmer;

    public TrimAreaViewState(double duration, double startMs, double endMs,
                             double maxDuration, boolean isVideoTrimmer) {
        super();
        this.duration = duration;
        this.startMs = startMs;
        this.endMs = endMs;
        this.maxDuration = maxDuration;
        this.isVideoTrimmer = isVideoTrimmer;
    }

    @Override
    public boolean equals(Object other) {
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ,
        // and the same object is always equal to itself.
        if (this != other) {
            if (other instanceof TrimAreaViewState) {
                TrimAreaViewState state = (TrimAreaViewState)other;
                if (Double.compare(this.duration, state.duration) != 0 ||
                        Double.compare(this.startMs, state.startMs) != 0 ||
                        Double.compare(this.endMs, state.endMs) != 0 ||
                        Double.compare(this.maxDuration, state.maxDuration) != 0 ||
                        this.isVideoTrimmer != state.isVideoTrimmer) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of duration times 31 and passes each running result to addHash with
        // the next double and 31, in the same field order that equals uses. It then adds the hash
        // of the boolean.
        int hash = Double.hashCode(this.duration) * 31;
        int withStart = org.conscrypt.HashesAndStrings.addHash(this.startMs, hash, 31);
        int withEnd = org.conscrypt.HashesAndStrings.addHash(this.endMs, withStart, 31);
        int withMax = org.conscrypt.HashesAndStrings.addHash(this.maxDuration, withEnd, 31);
        return Boolean.hashCode(this.isVideoTrimmer) + withMax;
    }

    @Override
    public String toString() {
        // Lists every field by name, for example TrimAreaViewState(duration=10.0, startMs=0.0, and
        // so on).
        return "TrimAreaViewState(duration=" + this.duration + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ", maxDuration=" + this.maxDuration + ", isVideoTrimmer=" + this.isVideoTrimmer + ')';
    }

}
