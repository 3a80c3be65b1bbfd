/*
 * Immutable pair of flags telling whether undo and redo are available, compared and hashed by both
 * flags.
 */
package app.undo;

import com.google.android.gms.internal.ads.i90;

public final class UndoRedoState {
    public final boolean hasUndo;
    public final boolean hasRedo;

    public UndoRedoState(boolean hasUndo, boolean hasRedo) {
        this.hasUndo = hasUndo;
        this.hasRedo = hasRedo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UndoRedoState)) {
            return false;
        }
        UndoRedoState state = (UndoRedoState) other;
        if (this.hasUndo != state.hasUndo) {
            return false;
        }
        return this.hasRedo == state.hasRedo;
    }

    @Override
    public int hashCode() {
        // The hash is hash(hasUndo)*31 + hash(hasRedo). Boolean.hashCode gives 1231 for true and
        // 1237 for false, so (true, false) yields 1231*31+1237 = 39398.
        int hash = Boolean.hashCode(this.hasUndo) * 31;
        return Boolean.hashCode(this.hasRedo) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UndoRedoState(hasUndo=");
        sb.append(this.hasUndo);
        sb.append(", hasRedo=");
        return i90.p(sb, this.hasRedo, ')');
    }
}
