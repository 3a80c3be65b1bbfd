package tasks

import app.stock2.LoadState
import kotlinx.coroutines.CoroutineScope
import mediapicker.MediaSearchViewModel

/**
 * Kind 17: the stock tab's picked results are added: the tab's load ends (the picker's parent
 * takes the picked items from the tab's view model).
 */
class SuspendTasks(val viewModel: MediaSearchViewModel, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = LoadState.Success
    }
}
