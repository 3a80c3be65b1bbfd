/*
 * A stateless EditorTabEvent subtype with a shared INSTANCE, whose toString gives the label Music.
 */
package app.editor;

public final class MusicEvent extends com.bumptech.glide.EditorTabEvent {
    public static final MusicEvent INSTANCE = new MusicEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicEvent)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant because equals treats every MusicEvent as equal, so all instances
     * hash alike.
     */
    public final int hashCode() {
        return -1285804602;
    }

    public final String toString() {
        return "Music";
    }
}
