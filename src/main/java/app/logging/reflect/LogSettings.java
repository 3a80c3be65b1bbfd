/*
 * Fixes one shared static log level at LogLevel.QUIET.
 */
package app.logging.reflect;

public abstract class LogSettings {
    public static final LogLevel level = LogLevel.QUIET;
}
