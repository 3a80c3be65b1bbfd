/*
 * A singleton marker for the color entry: every instance is equal, hashes to one constant and
 * prints as Color.
 */
package app.editor.callbacks2;

public final class ColorItem extends com.bumptech.glide.e_2 {
    public static final ColorItem INSTANCE = new ColorItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ColorItem);
    }

    @Override
    public final int hashCode() {
        return -1295225084;
    }

    @Override
    public final String toString() {
        return "Color";
    }
}
