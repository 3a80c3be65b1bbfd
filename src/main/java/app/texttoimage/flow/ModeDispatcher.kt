/*
 * Picks the view model's first action from its mode: Create launches a CreateImageRequest, Edit
 * loads the project and passes it to handleResult, and Recreate loads it and then launches a
 * ProjectLoader.
 */
package app.texttoimage.flow

import com.lanrovo.feature.texttoimage.model.TextToImageMode
import kotlinx.coroutines.launch

class ModeDispatcher(
    private val mode: TextToImageMode,
    private val owner: TextToImageViewModel,
) {

    suspend fun run() {
        when (mode) {
            is TextToImageMode.Create ->
                owner.viewModelScope.launch { CreateImageRequest(owner, mode).run() }

            is TextToImageMode.Edit ->
                owner.handleResult(owner.fetchProjectData(mode))

            is TextToImageMode.Recreate -> {
                // The project is loaded before the follow-up work is launched.
                val project = owner.fetchProjectData(mode)
                // Kind 1 selects ProjectLoader's recreate branch.
                owner.viewModelScope.launch { ProjectLoader(owner, project, 1).run() }
            }
        }
    }
}
