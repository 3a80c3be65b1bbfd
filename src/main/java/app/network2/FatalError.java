/*
 * ErrorResult subtype whose constructor passes its three arguments up unchanged.
 */
package app.network2;

public final class FatalError extends ErrorResult {
    public FatalError(Object value, String message, Throwable cause) {
        super(value, message, cause);
    }
}
