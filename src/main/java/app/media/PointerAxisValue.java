/*
 * Wraps a single int as a value type, so that two instances are equal exactly when their ints
 * match and hash like that int. toString prints the int behind a fixed label.
 */
package app.media;

public final class PointerAxisValue {
    public final int value;

    public PointerAxisValue(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return org.conscrypt.HashesAndStrings.intEndingWith("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PointerAxisValue with the same int is equal; null or any other type gives
        // false.
        if ((obj instanceof PointerAxisValue) && this.value == ((PointerAxisValue) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
