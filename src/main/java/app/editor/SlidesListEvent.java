/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * SlidesList.
 */
package app.editor;

public final class SlidesListEvent extends com.bumptech.glide.EditorTabEvent {
    public static final SlidesListEvent INSTANCE = new SlidesListEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlidesListEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every SlidesListEvent as equal, so all
     * instances hash alike.
     */
    public final int hashCode() {
        return -1744848481;
    }

    public final String toString() {
        return "SlidesList";
    }
}
