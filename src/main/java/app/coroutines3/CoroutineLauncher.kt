/*
 * Acts as a one-argument callback that launches a ProjectUpdateTask in the view model's scope,
 * with classId choosing between two variants. Variant 0 expects a ContentItem and uses the primary
 * slot's id. Any other classId expects a String and uses the secondary slot's id.
 */
package app.coroutines3

import app.viewmodel.BaseViewModel
import content.ContentItem
import mi0.a0_2
import project.ProjectSlots
import project.ProjectViewModel
import tasks.ProjectUpdateTask

class CoroutineLauncher(
    val baseScope: ProjectViewModel,
    val rootScopes: ProjectSlots,
    val classId: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (classId) {
            0 -> {
                val item = input as ContentItem
                val id = rootScopes.primary.id
                val viewModel = baseScope
                a0_2.A(viewModel.scope(), null, null, ProjectUpdateTask(viewModel, item, id, null), 3)
            }
            else -> {
                val value = input as String
                val id = rootScopes.secondary.id
                val viewModel: BaseViewModel = baseScope
                a0_2.A(viewModel.scope(), null, null, ProjectUpdateTask(viewModel, value, id, null, 3), 3)
            }
        }
    }
}
