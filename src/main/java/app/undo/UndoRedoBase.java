/*
 * Stateless abstract base offering only an empty public constructor.
 */
package app.undo;

public abstract class UndoRedoBase {
    public UndoRedoBase() {
    }

}
