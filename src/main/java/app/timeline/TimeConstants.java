/*
 * Static values computed once at class load: DEFAULT_TIMEOUT and DEFAULT_DELAY hold results of
 * DpConverter.dpToPx for 50 and 4, and DEFAULT_INTERVAL holds 0.1 seconds as a duration.
 */
package app.timeline;

import dh.DpConverter;

import app.dispatch4.Duration2;
import app.dispatch4.Duration3;
import app.dispatch4.DurationCompanion;
import app.dispatch4.DurationUnit;

public abstract class TimeConstants {
    public static final int DEFAULT_TIMEOUT = DpConverter.dpToPx(50);
    public static final int DEFAULT_DELAY;
    public static final long DEFAULT_INTERVAL;

    static {
        DpConverter.dpToPx(4);
        DurationCompanion companion = Duration2.COMPANION;
        DurationUnit seconds = DurationUnit.SECONDS;
        Duration3.toDuration(1, seconds);
        DEFAULT_DELAY = DpConverter.dpToPx(4);
        DpConverter.dpToPx(25);
        DpConverter.dpToPx(1);
        DpConverter.dpToPx(24);
        DEFAULT_INTERVAL = Duration3.toDurationFromDouble(0.1, seconds);
    }
}
