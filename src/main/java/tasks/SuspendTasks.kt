package tasks

import app.stock2.LoadState
import kotlinx.coroutines.CoroutineScope
import mediapicker.MediaSearchViewModel

/**
 * Kind 17: the stock tab's picked results are added: they go out to the picker, and the tab's
 * load ends.
 */
class SuspendTasks(val viewModel: MediaSearchViewModel, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pickedMedia.emit(viewModel.selectedItems.value)
        viewModel.loadingState.value = LoadState.Success
    }
}
