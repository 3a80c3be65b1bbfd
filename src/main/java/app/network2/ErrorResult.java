/*
 * Abstract base that joins a value, a message and a Throwable cause, all fixed at construction;
 * FatalError and RetryableError extend it.
 */
package app.network2;

// Triple-field type
public abstract class ErrorResult {
    public final Object value;
    public final String message;
    public final Throwable cause;

    public ErrorResult(Object value, String message, Throwable cause) {
        this.value = value;
        this.message = message;
        this.cause = cause;
    }

}
