/*
 * Start and end times in milliseconds for a trim range, with equality on both fields, a matching
 * hash and a readable text form.
 */
package app.trim;

import text.StringBuilders;

public final class TrimSelection {
    public final long endMs;
    public final long startMs;

    public TrimSelection(long start, long end) {
        this.startMs = start;
        this.endMs = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrimSelection)) {
            return false;
        } else {
            TrimSelection selection = (TrimSelection) other;
            if (this.startMs != selection.startMs) {
                return false;
            } else {
                return this.endMs == selection.endMs;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: start 1 and end 2 give 2 + 1 * 31 = 33.
        return Long.hashCode(this.endMs) + Long.hashCode(this.startMs) * 31;
    }

    @Override
    public String toString() {
        // The prefix with startMs is built here, and appendClosing then receives the builder,
        // endMs and the closing parenthesis.
        return StringBuilders.appendClosing(new StringBuilder("TrimSelection(startMs=").append(this.startMs).append(", endMs="), this.endMs, ')');
    }
}
