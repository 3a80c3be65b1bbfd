package com.google.android.gms.internal.ads;

/**
 * The app's own hash step that R8 outlined from its data classes' hashCode and moved into this
 * package. Not the ads library's.
 */
public final class ei0 {
    private ei0() {
    }

    /** (hash + the int field's hash) * multiplier. */
    public static int y(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
