package app.session.state

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    val delegate: FlowCollector<Any?>,
    val state: Ref.ObjectRef<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Emits each value paired with the previous one.
            0 -> {
                // The first value is paired with whatever the ref held beforehand.
                val oldValue = state.element
                delegate.emit(Pair(oldValue, value))
                // Updated only after downstream accepts the pair, so if emit throws, the previous
                // value is kept.
                state.element = value
            }
            // Records a failure thrown downstream before rethrowing it.
            else -> {
                try {
                    delegate.emit(value)
                } catch (failure: Throwable) {
                    state.element = failure
                    throw failure
                }
            }
        }
    }
}
