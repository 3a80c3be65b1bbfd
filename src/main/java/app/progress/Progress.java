/*
 * A FetchResult carrying an integer progress value, compared by value.
 */
package app.progress;

public final class Progress extends FetchResult {
    public final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    /**
     * Equality is by progress alone, so new Progress(5) equals another new Progress(5) and their
     * hashCode values match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        return this.progress == ((Progress) obj).progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return org.conscrypt.a_2.j(new StringBuilder("Progress(progress="), this.progress, ')');
    }
}
