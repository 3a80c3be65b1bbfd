/*
 * Reads the first result from the view model's generation source and, when there is one,
 * dispatches it as create-mode defaults with the create mode's width and height.
 */
package app.texttoimage

import app.imagegen.state.SetDefaultsForCreateMode
import com.lanrovo.feature.texttoimage.model.TextToImageMode

internal class GenerateResultCollector(
    private val viewModel: TextToImageViewModel,
    private val createMode: TextToImageMode.Create
) {
    suspend fun run() {
        val result = viewModel.generationSource.findFirst() ?: return
        viewModel.dispatch(
            SetDefaultsForCreateMode(
                result,
                createMode.width,
                createMode.height
            )
        )
    }
}
