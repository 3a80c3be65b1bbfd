/*
 * Finds a model for a loaded project and sends it to the view model. Kind 0 sends EditHistoryItem.
 * Any other kind sends ReCreateHistoryItem and, when the project exists, launches a
 * ContinuationTask for it.
 */
package app.texttoimage.flow

import ai.generation.TextToImageHistoryItem
import app.tasks7.ContinuationTask
import app.textimage.state.EditHistoryItem
import app.textimage.state.ReCreateHistoryItem
import kotlinx.coroutines.launch

class ProjectLoader(
    private val viewModel: TextToImageViewModel,
    private val project: TextToImageHistoryItem?,
    private val kind: Int,
) {

    suspend fun run() {
        if (kind == 0) {
            var model = viewModel.imageService.findByCode(project?.modelCode)
            // Editing needs a model that accepts at least one reference image.
            if (model == null || model.referenceImagesCount < 1) {
                model = viewModel.imageService.findFirstAtLeast(1)
            }
            viewModel.sendEvent(EditHistoryItem(project, model))
        } else {
            // Unlike the edit path, this path does not check the model's reference image count.
            val model = viewModel.imageService.findByCodeOrFirst(project?.modelCode)
            viewModel.sendEvent(ReCreateHistoryItem(project, model))
            // A null project still sends ReCreateHistoryItem, but no continuation work is started.
            if (project != null) {
                viewModel.viewModelScope.launch {
                    ContinuationTask(viewModel, project, 20).run()
                }
            }
        }
    }
}
