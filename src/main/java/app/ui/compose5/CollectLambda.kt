/*
 * Collects the flow into a StateSetter for source, passing 1 when index is 0 and 3 otherwise;
 * invoke suspends until the flow ends.
 */
package app.ui.compose5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.runtime.k1

class CollectLambda(
    private val collector: Flow<Any?>,
    private val source: k1,
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (index == 0) {
            collector.collect(StateSetter(source, 1))
        } else {
            collector.collect(StateSetter(source, 3))
        }
    }
}
