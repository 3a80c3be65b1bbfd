/*
 * Abstract source of a Throwable; each subclass decides how it is produced.
 */
package app.error;

public abstract class ErrorSource {

    public abstract Throwable getThrowable();
}
