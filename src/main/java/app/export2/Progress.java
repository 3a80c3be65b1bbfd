/*
 * An ExportState holding a single int progress value; equals and hashCode use only that value, so
 * two Progress states with the same number are equal, and toString prints it as
 * Progress(progress=N).
 */
package app.export2;

public final class Progress extends ExportState {
    public final int progress;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Progress) && this.progress == ((Progress) other).progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Progress(progress=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }

    public Progress(int progress) {
        this.progress = progress;
    }
}
