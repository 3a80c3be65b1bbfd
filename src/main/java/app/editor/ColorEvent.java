/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label Color.
 */
package app.editor;

public final class ColorEvent extends com.bumptech.glide.EditorTabEvent {
    public static final ColorEvent INSTANCE = new ColorEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every ColorEvent as equal, so all instances
     * hash alike.
     */
    public final int hashCode() {
        return -1295225084;
    }

    public final String toString() {
        return "Color";
    }
}
