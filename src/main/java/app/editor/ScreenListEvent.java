/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * ScreenList.
 */
package app.editor;

public final class ScreenListEvent extends com.bumptech.glide.EditorTabEvent {
    public static final ScreenListEvent INSTANCE = new ScreenListEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenListEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every ScreenListEvent as equal, so all
     * instances hash alike.
     */
    public final int hashCode() {
        return 1025649705;
    }

    public final String toString() {
        return "ScreenList";
    }
}
