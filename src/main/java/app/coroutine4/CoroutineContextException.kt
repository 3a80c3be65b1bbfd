/*
 * Wraps a throwable as the cause and builds a message from the coroutine context's string form
 * plus the original throwable's message.
 */
package app.coroutine4

import kotlin.coroutines.CoroutineContext

class CoroutineContextException(
    throwable: Throwable,
    coroutineContext: CoroutineContext,
) :
    Throwable(
        message = "CoroutineContextHelper ExceptionHandler: CoroutineContext:${coroutineContext} \n :ThrowableMessage:${throwable.message}",
        cause = throwable
    )
