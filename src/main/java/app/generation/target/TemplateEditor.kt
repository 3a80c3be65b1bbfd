/*
 * Stateless EditorTarget singleton that reports the template editor type.
 */
package app.generation.target

import kotlinx.parcelize.Parcelize

@Parcelize
data object TemplateEditor : EditorTarget() {
    override val editorType: EditorType = EditorType.TEMPLATE_EDITOR
}
