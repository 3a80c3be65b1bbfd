/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * Export.
 */
package app.editor;

public final class ExportEvent extends com.bumptech.glide.EditorTabEvent {
    public static final ExportEvent INSTANCE = new ExportEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every ExportEvent as equal, so all instances
     * hash alike.
     */
    public final int hashCode() {
        return -1431582669;
    }

    public final String toString() {
        return "Export";
    }
}
