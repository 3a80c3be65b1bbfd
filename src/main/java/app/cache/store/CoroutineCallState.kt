@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.cache.store

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Bundles a suspend block with its [producer], the [initialResult] and the
 * [callerContext] it was issued from.
 */
class CoroutineCallState<T : Any>(
    coroutine: Function2<*, *, *>,
    val producer: lk0.q_2<T>,
    val initialResult: MediaItem,
    val callerContext: CoroutineContext,
) {
    /**
     * The cast runs at construction, so a block that is not a SuspendLambda fails here with
     * ClassCastException.
     */
    val coroutine = coroutine as SuspendLambda
}
