package tasks

import app.stock2.LoadState
import kotlinx.coroutines.CoroutineScope
import mediapicker.MediaSearchViewModel

/**
 * Kind 17: the stock tab's picked results are added: a clip by its full file (the backend's
 * download address; the results list its preview), then they go out to the picker and the tab's
 * load ends. A clip whose address can't be had fails the add, and nothing goes out.
 */
class SuspendTasks(val viewModel: MediaSearchViewModel, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val picked = viewModel.selectedItems.value.map { item ->
            if (item.duration == null) {
                item
            } else {
                val url = viewModel.searchRepository.downloadUrl(item.id)
                if (url == null) {
                    viewModel.loadingState.value = LoadState.Failure
                    return
                }
                item.copy(path = url)
            }
        }
        viewModel.pickedMedia.emit(picked)
        viewModel.loadingState.value = LoadState.Success
    }
}
