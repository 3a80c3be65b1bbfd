/*
 * Undo/redo event that carries an error message string.
 */
package app.undo

data class ShowError(val message: String) : UndoRedoBase()
