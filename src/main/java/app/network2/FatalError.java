package app.network2;

/**
 * Adds no state of its own; the class alone tells it apart from RetryableError.
 */
public final class FatalError extends ErrorResult {
    public FatalError(Object value1, String message1, Throwable cause1) {
        super(value1, message1, cause1);
    }
}
