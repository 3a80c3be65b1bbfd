/*
 * An EditorTabEvent carrying one screen id, with equality, hashing and text all derived from that
 * id. For example, ScreenId(7) equals any other ScreenId(7) and prints as Screen(screenId=7).
 */
package app.editor;



public final class ScreenId extends com.bumptech.glide.EditorTabEvent {
    public final long screenId;

    public ScreenId(long screenId) {
        this.screenId = screenId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScreenId) && this.screenId == ((ScreenId) obj).screenId;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.screenId);
    }

    public final String toString() {
        return "Screen(screenId=" + this.screenId + ")";
    }
}
