package com.google.android.gms.internal.ads;

/**
 * The app's own small helpers that R8 outlined (the tail of a data class toString, a
 * three-part string) and moved into this package. Not the ads library's.
 */
public final class i90 {
    private i90() {
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    public static String p(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
