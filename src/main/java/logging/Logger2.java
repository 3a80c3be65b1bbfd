/*
 * Static logging helpers that format a message, choose a tag and priority, and pass the line to
 * AndroidLogPrinter. Each method first asks the shared printer whether its priority is loggable,
 * so formatting is skipped for suppressed levels. Class-based methods use the class's simple name
 * as the tag, request methods use the fixed "RequestLoggingListener" tag, and the tagged variants
 * take the tag as given.
 */
package logging;

import app.media5.FallbackLogSource;

public abstract class Logger2 {

    public static final AndroidLogPrinter logger = AndroidLogPrinter.INSTANCE;

    public static void logError(Class cls, String str) {
        if (logger.isLoggable(6)) {
            String simpleName = cls.getSimpleName();
            AndroidLogPrinter.printLine(6, simpleName, str);
        }
    }

    public static void logErrorFormat(Class cls, String str, Object... objArr) {
        if (logger.isLoggable(6)) {
            String simpleName = cls.getSimpleName();
            // A null Locale makes String.format apply no localization, and a format string that
            // does not match its arguments throws IllegalFormatException.
            String message = String.format(null, str, objArr);
            AndroidLogPrinter.printLine(6, simpleName, message);
        }
    }

    /**
     * Takes the tag as given and attaches the throwable's stack trace.
     */
    public static void logErrorThrowable(String str, String str2, Throwable th) {
        if (logger.isLoggable(6)) {
            AndroidLogPrinter.printWithThrowable(6, str, str2, th);
        }
    }

    public static void logVerboseFormat(Class cls, String str, Object obj) {
        // The printer only admits priority 5 and above, so this verbose branch and the others like
        // it print nothing.
        if (logger.isLoggable(2)) {
            String simpleName = cls.getSimpleName();
            Object[] objArr = new Object[1];
            objArr[0] = obj;
            AndroidLogPrinter.printLine(2, simpleName, String.format(null, str, objArr));
        }
    }

    public static void logVerboseFormat2(Class cls, String str, Object obj, Object obj2) {
        if (logger.isLoggable(2)) {
            String simpleName = cls.getSimpleName();
            Object[] objArr = new Object[2];
            objArr[0] = obj;
            objArr[1] = obj2;
            AndroidLogPrinter.printLine(2, simpleName, String.format(null, str, objArr));
        }
    }

    public static void logVerboseFormat3(Class cls, String str, Object obj, Object obj2, Object obj3) {
        if (logger.isLoggable(2)) {
            Object[] objArr = new Object[3];
            objArr[0] = obj;
            objArr[1] = obj2;
            objArr[2] = obj3;
            String message = String.format(null, str, objArr);
            if (logger.isLoggable(2)) {
                AndroidLogPrinter.printLine(2, cls.getSimpleName(), message);
            }
        }
    }

    /**
     * Arguments fill the format in the order id, second string, object; for example, "%d %s %s"
     * with 7, "GET" and "ok" gives "7 GET ok".
     */
    public static void logRequest(String str, Long l, String str2, Object obj) {
        if (logger.isLoggable(2)) {
            Object[] objArr = new Object[3];
            objArr[0] = l;
            objArr[1] = str2;
            objArr[2] = obj;
            AndroidLogPrinter.printLine(2, "RequestLoggingListener", String.format(null, str, objArr));
        }
    }

    public static void logRequestFormat(String str, Object... objArr) {
        if (logger.isLoggable(2)) {
            AndroidLogPrinter.printLine(2, "RequestLoggingListener", String.format(null, str, objArr));
        }
    }

    public static void logWarning(Class cls, String str, Exception exc) {
        if (logger.isLoggable(5)) {
            String simpleName = cls.getSimpleName();
            AndroidLogPrinter.printWithThrowable(5, simpleName, str, exc);
        }
    }

    public static void logWarningFormat(Class cls, String str, Object... objArr) {
        if (logger.isLoggable(5)) {
            String simpleName = cls.getSimpleName();
            String message = String.format(null, str, objArr);
            AndroidLogPrinter.printLine(5, simpleName, message);
        }
    }

    /**
     * Formats the message first, then logs it at warning level under FallbackLogSource's simple
     * name with the exception's stack trace; logWarning checks the level again.
     */
    public static void logWarningException(Exception exc, String str, Object... objArr) {
        if (logger.isLoggable(5)) {
            logWarning(FallbackLogSource.class, String.format(null, str, objArr), exc);
        }
    }

    /**
     * Works like logErrorTagged below, but at warning priority 5.
     */
    public static void logWarningTagged(String str, String str2, Object... objArr) {
        if (logger.isLoggable(5)) {
            String message = String.format(null, str2, objArr);
            AndroidLogPrinter.printLine(5, str, message);
        }
    }

    public static void logErrorTagged(String str, String str2, Object... objArr) {
        if (logger.isLoggable(6)) {
            String message = String.format(null, str2, objArr);
            AndroidLogPrinter.printLine(6, str, message);
        }
    }

}
