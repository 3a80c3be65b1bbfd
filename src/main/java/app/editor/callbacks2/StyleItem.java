/*
 * A singleton marker for the style entry: every instance is equal, hashes to one value and prints
 * as Style.
 */
package app.editor.callbacks2;

public final class StyleItem extends com.bumptech.glide.e_2 {
    public static final StyleItem INSTANCE = new StyleItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StyleItem);
    }

    @Override
    public final int hashCode() {
        return -1280287406;
    }

    @Override
    public final String toString() {
        return "Style";
    }
}
