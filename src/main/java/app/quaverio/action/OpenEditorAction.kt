/*
 * UI effect asking for the editor to open with the given editor action.
 */
package app.quaverio.action

import editor.EditorAction

internal data class OpenEditorAction(
    val action: EditorAction,
) : UiEffect()
