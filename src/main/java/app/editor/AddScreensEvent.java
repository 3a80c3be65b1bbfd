/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label
 * AddScreens.
 */
package app.editor;

public final class AddScreensEvent extends com.bumptech.glide.EditorTabEvent {
    public static final AddScreensEvent INSTANCE = new AddScreensEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddScreensEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every AddScreensEvent as equal, so all
     * instances hash alike.
     */
    public final int hashCode() {
        return 982909605;
    }

    public final String toString() {
        return "AddScreens";
    }
}
