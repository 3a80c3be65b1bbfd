/*
 * Runs a CoroutineTask on the IO dispatcher for each reference image not yet uploaded. Each task
 * is awaited right after it starts, so the checks run one at a time. For every image whose check
 * returns false, a ReferenceTaskLambda is launched.
 */
package app.texttoimage

import ai.reference.tasks.ReferenceTaskLambda
import com.lanrovo.core.model.obmelio.ReferenceImage
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ReferenceImageValidator(
    private val viewModel: TextToImageViewModel
) {
    suspend fun validate(referenceImages: ArrayList<ReferenceImage>) {
        referenceImages.filter { !it.isUploaded }
            .associateWith { referenceImage ->
                viewModel.getCoroutineScope().async(
                    viewModel.analytics.ioDispatcher() + SupervisorJob()
                ) {
                    CoroutineTask(referenceImage, viewModel, 3).run()
                }.await()
            }
            .filterValues { !it }
            .keys
            .forEach {
                // The image is looked up again by id in current state, so one removed from state
                // in the meantime is skipped.
                viewModel.state.value.referenceImages.find { im -> im.id == it.id }
                    ?.let { ref ->
                        viewModel.getCoroutineScope().launch {
                            ReferenceTaskLambda(ref, viewModel, 5).run()
                        }
                    }
            }
    }
}
