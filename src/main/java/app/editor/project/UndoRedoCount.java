/*
 * Immutable pair of undo and redo counts, with value equality, positional accessors and a readable
 * string.
 */
package app.editor.project;

public final class UndoRedoCount {
    public final int undoCount;
    public final int redoCount;

    public UndoRedoCount(int undoCount, int redoCount) {
        this.undoCount = undoCount;
        this.redoCount = redoCount;
    }

    /** The undo count, first in a destructuring (UndoRedoView.updateCounts). */
    public final int component1() {
        return undoCount;
    }

    /** The redo count, second in a destructuring. */
    public final int component2() {
        return redoCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UndoRedoCount)) return false;
        UndoRedoCount that = (UndoRedoCount) other;
        // Equal only when both counts match; redo is compared only once the undo counts agree.
        if (this.undoCount == that.undoCount) return this.redoCount == that.redoCount;
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so undo 2 and redo 3 give 2 * 31 + 3 = 65.
        return Integer.hashCode(this.redoCount) + ((Integer.hashCode(undoCount) * 31));
    }

    @Override
    public final String toString() {
        // With the closing parenthesis this prints, for example, UndoRedoCount(undo=2, redo=3).
        StringBuilder stringBuilder = new StringBuilder("UndoRedoCount(undo=").append(this.undoCount).append(", redo=").append(this.redoCount);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
