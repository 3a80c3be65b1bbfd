package lambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Kind 20: the upstream's values, each handed to [action] first (a flow's onEach). */
class ActionFlow<T>(val upstream: Flow<T>, val kind: Int, val action: (Any?) -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
