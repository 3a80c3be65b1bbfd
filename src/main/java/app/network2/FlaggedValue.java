/*
 * Pairs a fixed value with a mutable consumed flag that starts false.
 */
package app.network2;

public final class FlaggedValue {

    public final Object value;

    public boolean consumed;

    public FlaggedValue(Object value) {
        this.value = value;
    }
}
