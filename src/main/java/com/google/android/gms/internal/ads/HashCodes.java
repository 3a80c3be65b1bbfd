package com.google.android.gms.internal.ads;

/**
 * The app's own hash step that R8 outlined from its data classes' hashCode and moved into this
 * package. Not the ads library's.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** (hash + the int field's hash) * multiplier. */
    public static int addHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
