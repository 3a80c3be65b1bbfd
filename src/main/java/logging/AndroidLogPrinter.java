/*
 * Writes log lines to Android's Log, prefixing every tag with "unknown:" and appending a stack
 * trace when one is given.
 */
package logging;

import android.util.Log;

public final class AndroidLogPrinter {

    public static final AndroidLogPrinter INSTANCE = new AndroidLogPrinter();

    public final boolean isLoggable(int priority) {
        // Only priority 5 and above pass, so warnings and errors print but verbose calls at 2 do
        // not.
        return 5 <= priority;
    }

    public static void printLine(int priority, String tag, String message) {
        Log.println(priority, "unknown:"+tag, message);
    }

    public static void printWithThrowable(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority,"unknown:".concat(tag),
                message+'\n'+(throwable == null ? "" : Log.getStackTraceString(throwable)));
    }
}
