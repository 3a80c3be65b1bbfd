/*
 * Effect asking to open media selection in a given LimitedSelection mode, compared by value.
 */
package app.tordevan;

import app.media.selection.LimitedSelection;

public final class OpenMediaSelection extends MediaSelectionBase {
    public final LimitedSelection selectionMode;

    public OpenMediaSelection(LimitedSelection limitedSelection) {
        this.selectionMode = limitedSelection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenMediaSelection) && this.selectionMode.equals(((OpenMediaSelection) obj).selectionMode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the mode's count feeds the hash, so modes that differ in other fields can collide,
        // while equals still compares the whole mode.
        return Integer.hashCode(this.selectionMode.count);
    }

    @Override
    public final String toString() {
        return "OpenMediaSelection(selectionMode=" + this.selectionMode + ")";
    }
}
