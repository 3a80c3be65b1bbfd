/*
 * Builds a thirty-minute duration once, when the class is first loaded, and keeps it in a static
 * long.
 */
package mivovia.sync;

import app.dispatch4.Duration2;
import app.dispatch4.Duration3;
import app.dispatch4.DurationCompanion;
import app.dispatch4.DurationUnit;

public abstract class SyncTimeouts {
    public static final long timeout;

    static {
        DurationCompanion companion = Duration2.Companion;
        timeout = Duration3.toDuration(30, DurationUnit.MINUTES);
    }
}
