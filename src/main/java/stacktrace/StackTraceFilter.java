/*
 * Has one abstract method that maps a stack trace array to another array, so a lambda can
 * implement it.
 */
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] input);
}
