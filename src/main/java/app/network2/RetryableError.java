/*
 * ErrorResult subtype whose constructor forwards value, message and cause unchanged.
 */
package app.network2;

public final class RetryableError extends ErrorResult {
    public RetryableError(Object value, String message, Throwable cause) {
        super(value, message, cause);
    }
}
