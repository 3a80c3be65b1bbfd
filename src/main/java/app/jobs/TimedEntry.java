/*
 * A string paired with a timestamp; the no-argument form gives null text and timestamp -1, and the
 * other two constructors differ only in argument order.
 */
package app.jobs;

public final class TimedEntry {
    public final String text;
    public final long timestamp;

    public TimedEntry() {
        this.text = null;
        this.timestamp = -1L;
    }

    public TimedEntry(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public TimedEntry(long timestamp, String text) {
        this.timestamp = timestamp;
        this.text = text;
    }
}
