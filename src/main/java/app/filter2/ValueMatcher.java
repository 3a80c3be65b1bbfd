/*
 * Contract for producing a value and testing whether a given value matches.
 */
package app.filter2;

public interface ValueMatcher {
    public abstract Object createValue();

    public abstract boolean matches(Object value);
}
