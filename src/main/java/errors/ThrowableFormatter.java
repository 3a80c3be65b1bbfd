/*
 * Turns a Throwable into a string through StackTraceFormatter. The formatter's shared pool is set
 * once, when this class loads.
 */
package errors;

import java.util.Collections;
import java.util.IdentityHashMap;

import app.ads.ProjectUtils;
import stacktrace.StackTraceFormatter;
import stacktrace.ThrowableWrapper;

public abstract class ThrowableFormatter {

    public static final int MARKER;

    static {
        MARKER = 0;
        StackTraceFormatter.pool = new ProjectUtils(20);
    }

    public static String format(Throwable throwable) {
        // Each call gets a fresh identity-keyed set, so throwables already seen are told apart by
        // reference rather than by equals.
        return StackTraceFormatter.format(new ThrowableWrapper(throwable, Collections.newSetFromMap(new IdentityHashMap())), "", false, false, StackTraceFormatter.optionA, StackTraceFormatter.optionB, StackTraceFormatter.optionC, StackTraceFormatter.optionF);
    }
}
