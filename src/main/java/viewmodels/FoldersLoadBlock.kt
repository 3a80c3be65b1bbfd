package viewmodels

import app.viewmodel.MyMediaViewModel
import kotlinx.coroutines.CoroutineScope

/** Kind 0: the device's folders are read again. */
class FoldersLoadBlock(val viewModel: MyMediaViewModel, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMedia()
    }
}
