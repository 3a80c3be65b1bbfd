package app.network2;

// Triple-field type
public abstract class ErrorResult {
    public final Object value;
    public final String message;
    public final Throwable cause;

    /**
     * No checks are made; null arguments are stored as given and stay fixed.
     */
    public ErrorResult(Object value1, String message1, Throwable cause1) {
        this.value = value1;
        this.message = message1;
        this.cause = cause1;
    }

}
