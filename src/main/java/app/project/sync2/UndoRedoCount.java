package app.project.sync2;

/**
 * Immutable pair of undo and redo counts that compares by value.
 */
public final class UndoRedoCount {

    public final int redo;
    public final int undo;

    /**
     * Takes undo first, although the fields declare redo first; both are ints, so swapping the
     * arguments would not be caught by the compiler.
     */
    public UndoRedoCount(int undo, int redo) {
        this.undo = undo;
        this.redo = redo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoRedoCount)) {
            return false;
        }
        UndoRedoCount undoRedoCount = (UndoRedoCount) obj;
        if (this.undo != undoRedoCount.undo) {
            return false;
        }
        return this.redo == undoRedoCount.redo;
    }

    public final int hashCode() {
        // The hash is 31 * undo + redo; for example, undo 2 and redo 1 give 63.
        return Integer.hashCode(this.redo) + (Integer.hashCode(this.undo) * 31);
    }

    public final String toString() {
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("UndoRedoCount(undo=").append(this.undo).append(", redo="), this.redo, ')');
    }
}
