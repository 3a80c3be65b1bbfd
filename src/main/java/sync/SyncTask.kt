package sync

import app.redwood.MainViewModel
import kotlin.coroutines.Continuation

/**
 * The main screen's sync on each session state ([kind] 2, the only one the app runs): a sign-in
 * or sign-out asks again for the background sync of templates, categories, favorites and
 * configurations through the view model's sync scheduler.
 */
class SyncTask(
    val viewModel: MainViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(loggedIn: Boolean) {
        viewModel.cacheStore.enqueueSync()
    }
}
