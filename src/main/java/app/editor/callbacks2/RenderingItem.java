/*
 * A singleton marker for the rendering entry. Any two instances are equal, hash to a constant and
 * print as Rendering.
 */
package app.editor.callbacks2;

public final class RenderingItem extends com.bumptech.glide.e_2 {
    public static final RenderingItem INSTANCE = new RenderingItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RenderingItem);
    }

    @Override
    public final int hashCode() {
        return -2131661395;
    }

    @Override
    public final String toString() {
        return "Rendering";
    }
}
