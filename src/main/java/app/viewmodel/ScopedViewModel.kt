package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.coroutine3.CloseableCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ScopedViewModel : ViewModel() {

    /**
     * Uncaught failures in launched coroutines are discarded; with SupervisorJob one failing child
     * never cancels the scope or its siblings.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val viewModelScope: CloseableCoroutineScope
        get() {
            // The lock makes concurrent first reads return one scope; without it two could be
            // created and only one registered for closing.
            return synchronized(ViewModelScopeLock) {
                return@synchronized this.getCloseable<CloseableCoroutineScope>(JOB_KEY)?.let { it } ?: CloseableCoroutineScope(
                    mainDispatcherOrNull() + SupervisorJob() + exceptionHandler
                ).also { addCloseable(JOB_KEY, it) }
            }
        }

    /** The same scope, under the name the screens' view models read it by. */
    val coroutineScope: CloseableCoroutineScope
        get() = viewModelScope

    /** The same scope again, as the picker's view models call for it. */
    fun scope(): CloseableCoroutineScope = viewModelScope

    // Dispatchers.Main is unavailable where no main dispatcher is installed.
    private fun mainDispatcherOrNull(): CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }

    companion object {
        private const val JOB_KEY = "lanrovo.core.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"
    }
}

/** Lock guarding the creation of the scope. */
private object ViewModelScopeLock
