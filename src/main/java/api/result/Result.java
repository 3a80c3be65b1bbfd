package api.result;

/**
 * Implementations expose Object values and Throwable errors, because the raw Outcome supertype
 * discards its type parameters.
 */
public interface Result extends Outcome {
    Object getValue();

    Throwable getError();

}
