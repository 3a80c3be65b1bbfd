/*
 * Immutable pair of flags saying whether undo and redo are available, with equality and hashing
 * over both.
 */
package app.quaverio.action;

import com.google.android.gms.internal.ads.hd0_2;

public final class UndoRedoState {
    public final boolean hasUndo;
    public final boolean hasRedo;

    public UndoRedoState(boolean hasUndo, boolean hasRedo) {
        this.hasUndo = hasUndo;
        this.hasRedo = hasRedo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoRedoState)) {
            return false;
        }
        UndoRedoState undoRedoState = (UndoRedoState) obj;
        // Flags are compared one at a time, undo first, and the first mismatch returns false.
        if (this.hasUndo != undoRedoState.hasUndo) {
            return false;
        }
        return this.hasRedo == undoRedoState.hasRedo;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.hasUndo) * 31;
        // Example: hasUndo true and hasRedo false give 1231 × 31 + 1237 = 39398; the order
        // matters, so (false, true) gives 1237 × 31 + 1231 = 39578.
        return Boolean.hashCode(this.hasRedo) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UndoRedoState(hasUndo=");
        builder.append(this.hasUndo);
        builder.append(", hasRedo=");
        return hd0_2.o(builder, this.hasRedo, ')');
    }
}
