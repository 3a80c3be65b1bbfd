package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.coroutine4.CloseableCoroutineScope
import app.coroutine4.ExceptionHandlerContext

abstract class BaseViewModel : ViewModel() {

    /**
     * Added to the context of every scope built here, alongside the dispatcher and the
     * SupervisorJob.
     */
    val exceptionHandler = ExceptionHandlerContext(CoroutineExceptionHandler.Key, 0)

    private val viewModelScopeLock = Any()

    // Created once per view model and stored as a closeable, so it is cancelled when the view model is cleared
    val scope: CloseableCoroutineScope
        get() = synchronized(viewModelScopeLock) {
            var scope = getCloseable<CloseableCoroutineScope>(
                "lanrovo.core.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"
            )
            if (scope == null) {
                scope = getCoroutineScope()
                addCloseable(
                    "lanrovo.core.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
                    scope
                )
            }
            scope
        }

    fun getCoroutineScope(): CloseableCoroutineScope {
        // Falls back to an empty context where no main dispatcher is available
        val dispatcher: CoroutineContext = try {
            // immediate runs work straight away when already on the main thread instead of posting
            // it again.
            Dispatchers.Main.immediate
        } catch (e: NotImplementedError) {
            EmptyCoroutineContext
        } catch (e: IllegalStateException) {
            EmptyCoroutineContext
        }
        // SupervisorJob keeps one failed child from cancelling the scope and its other children.
        return CloseableCoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    }
}
