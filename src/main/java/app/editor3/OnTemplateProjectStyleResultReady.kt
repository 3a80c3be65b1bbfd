/*
 * Editor option event that carries a ready template project style result.
 */
package app.editor3

import app.editor.state.TemplateProjectStyleResult

data class OnTemplateProjectStyleResultReady(
    val templateProjectStyleResult: TemplateProjectStyleResult
) : EditorOption()
