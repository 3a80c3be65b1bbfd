/*
 * Shared placeholder that never holds a value: isSet returns false and requireValue throws
 * IllegalStateException.
 */
package ui.modifier;

public final class EmptyModifierLocal {
    public static final EmptyModifierLocal Empty = new EmptyModifierLocal();

    public final boolean isSet() {
        return false;
    }

    public final Object requireValue() {
        throw new IllegalStateException("");
    }
}
