/*
 * Undo/redo event that wraps one EditorAction.
 */
package app.undo

import app.redwood.params.EditorAction

data class OpenEditorAction(val action: EditorAction) : UndoRedoBase()
