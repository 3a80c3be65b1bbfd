/*
 * An editor action that hands a style result on for rendering; equality and hash follow only the
 * wrapped result, so resending an equal result produces an equal action.
 */
package app.editor3

import app.editor.state.TemplateProjectStyleResult

class SendUpdatedDataForRendering(
    val templateProjectStyleResult: TemplateProjectStyleResult,
) : EditorAction()
{
    override fun toString(): String = "SendUpdatedDataForRendering(templateProjectStyleResult=" +
            this.templateProjectStyleResult + ")"
    
    override fun hashCode(): Int = this.templateProjectStyleResult.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SendUpdatedDataForRendering
            && this.templateProjectStyleResult == other.templateProjectStyleResult
    }
}
