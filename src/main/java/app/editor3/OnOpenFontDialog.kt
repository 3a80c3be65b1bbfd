/*
 * Editor option that opens the font dialog for a given font role.
 */
package app.editor3

import app.editor.state.FontRole

internal data class OnOpenFontDialog(
    val fontRole: FontRole
) : EditorOption()
