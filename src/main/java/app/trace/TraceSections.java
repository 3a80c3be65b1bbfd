/*
 * Forwards async trace sections and the enabled check to android.os.Trace, taking the cookie first
 * but passing the section name first.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSections {
    public static void beginAsyncSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
