package app.coroutine4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The exception handler of the view models' scopes: an uncaught failure of a coroutine is logged
 * instead of crashing the app. [kind] 0 is the only handler the app builds.
 */
class ExceptionHandlerContext(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    val kind: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
