/*
 * Acts as an (Any?) -> Any callback on a DownloadViewModel. Kind 0 reads the value as an
 * ExportModel and passes a0_2.A the parent's coroutine scope, a ReferenceTaskLambda built from
 * parent and model, and 3. Every other kind dispatches ProjectStateChanged.a to the project store.
 */
package app.generation

import app.export.ExportModel
import app.myvideos.DownloadViewModel
import app.project.state.ProjectStateChanged
import app.projects.ProjectRepository
import ai.reference.tasks.ReferenceTaskLambda
import mi0.a0_2

// One callback class shared by several call sites; kind selects which one runs.
class ActionDispatcher(
    private val parent: DownloadViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val model = value as ExportModel
                a0_2.A(
                    parent.coroutineScope, null, null,
                    ReferenceTaskLambda(parent, model, null, 17),
                    3,
                )
            }
            else -> {
                // The value is only type-checked: an Int is ignored, and any non-Int throws
                // ClassCastException.
                value as Int
                (parent.repository as ProjectRepository).projectStore.dispatch(
                    ProjectStateChanged.a,
                )
            }
        }
        // Unit is returned in every branch so the class fits the (Any?) -> Any function type.
        return Unit
    }
}
