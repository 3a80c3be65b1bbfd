package app.coroutines3

import app.viewmodel.BaseViewModel
import content.ContentItem
import project.ProjectSlots
import project.ProjectViewModel
import tasks.ProjectUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLauncher(
    val baseScope: ProjectViewModel,
    val rootScopes: ProjectSlots,
    val classId: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Id 0 expects a ContentItem and uses the primary slot. Any other id expects a String and
        // uses the secondary slot. A wrong input type throws ClassCastException.
        when (classId) {
            0 -> {
                val item = input as ContentItem
                val id = rootScopes.primary.id
                val viewModel = baseScope
                viewModel.scope().launch(block = ProjectUpdateTask(viewModel, item, id, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val value = input as String
                val id = rootScopes.secondary.id
                val viewModel: BaseViewModel = baseScope
                viewModel.scope().launch(block = ProjectUpdateTask(viewModel, value, id, null, 3) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
