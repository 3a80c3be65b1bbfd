package app.undo

import app.editor.EditorAction

/**
 * Carries the EditorAction to open as one of the UndoRedoBase outcomes.
 */
data class OpenEditorAction(val action: EditorAction) : UndoRedoBase()
