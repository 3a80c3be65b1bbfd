package android.support.v4.media;

/**
 * The app's own helper that R8 outlined from its toString methods and moved into this package:
 * a StringBuilder that starts with the given text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
