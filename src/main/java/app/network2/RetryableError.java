package app.network2;

/**
 * Adds no state of its own; the class alone tells it apart from FatalError.
 */
public final class RetryableError extends ErrorResult {
    public RetryableError(Object value1, String message1, Throwable cause1) {
        super(value1, message1, cause1);
    }
}
