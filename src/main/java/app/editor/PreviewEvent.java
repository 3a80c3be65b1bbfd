/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * Preview.
 */
package app.editor;

public final class PreviewEvent extends com.bumptech.glide.EditorTabEvent {
    public static final PreviewEvent INSTANCE = new PreviewEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every PreviewEvent as equal, so all instances
     * hash alike.
     */
    public final int hashCode() {
        return -438517975;
    }

    public final String toString() {
        return "Preview";
    }
}
