/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * Rendering.
 */
package app.editor;

public final class RenderingEvent extends com.bumptech.glide.EditorTabEvent {
    public static final RenderingEvent INSTANCE = new RenderingEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderingEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every RenderingEvent as equal, so all instances
     * hash alike.
     */
    public final int hashCode() {
        return -2131661395;
    }

    public final String toString() {
        return "Rendering";
    }
}
