/*
 * A singleton marker for the preview entry. Every instance compares equal, hashes to one constant
 * and prints as Preview.
 */
package app.editor.callbacks2;

public final class PreviewItem extends com.bumptech.glide.e_2 {
    public static final PreviewItem INSTANCE = new PreviewItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PreviewItem);
    }

    @Override
    public final int hashCode() {
        return -438517975;
    }

    @Override
    public final String toString() {
        return "Preview";
    }
}
