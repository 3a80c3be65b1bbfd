/*
 * Turns the action into a ShowDialog effect with the same project id and dialog type, and leaves
 * the state unchanged.
 */
package app.ixlevel

import app.reducer.ReducerResult
import app.templates.TemplateDialogType

/**
 * Open templates screen dialogs
 */
internal data class ShowDialog2(val projectId: Long, val templateDialogType: TemplateDialogType) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        val e = ShowDialog(projectId = projectId, templateDialogType = templateDialogType)
        return ReducerResult(state = previousState, effect = e)
    }

    /**
     * Replaces the generated data class text so that it names ShowDialog rather than ShowDialog2,
     * with the same two fields.
     */
    override fun toString(): String =
        "ShowDialog(projectId=$projectId, templateDialogType=$templateDialogType)"
}
