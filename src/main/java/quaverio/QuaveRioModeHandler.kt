/*
 * Starts the setup that matches the screen's mode. Recreate waits for the project details and then
 * launches makeProjectReady. Create launches the default model pick. Both Animate modes run
 * inline, so handle returns only after they finish.
 */
package quaverio

import com.lanrovo.feature.quaverio.model.QuaveRioMode
import kotlinx.coroutines.launch

internal class QuaveRioModeHandler(
    private val mode: QuaveRioMode,
    private val viewModel: QuaveRioViewModel,
) {
    suspend fun handle() {
        when (mode) {
            is QuaveRioMode.Recreate -> {
                val details = viewModel.loadProjectDetails(mode = mode)
                viewModel.getViewModelScope().launch {
                    viewModel.makeProjectReady(result = details)
                }
            }
            is QuaveRioMode.Create -> {
                viewModel.getViewModelScope().launch {
                    // Launched rather than awaited, because pickDefaultModel suspends until models
                    // arrive.
                    QuaveRioEffects(viewModel).pickDefaultModel()
                }
            }
            is QuaveRioMode.Animate -> viewModel.processAnimate(mode = mode)
            is QuaveRioMode.AnimateEditorImage -> viewModel.processEditorImage(mode = mode)
        }
    }
}
