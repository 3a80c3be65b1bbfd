/*
 * Implements one Flow whose collect behaviour is chosen by kind, with delegate holding the source
 * or block that kind needs. Collect casts delegate to the type its kind expects, so a mismatched
 * pair fails with ClassCastException when collected, not when built. Most kinds forward the
 * downstream collector to the source wrapped in SuspendDispatch or SwitchingFlowCollector with a
 * fixed integer code; kinds 5 and 6 emit one value directly, and kinds 8 and 9 run a stored
 * suspend block.
 */
package app.datastore

import app.ui.callbacks.ReceiverCallback
import app.channel.ChannelFlow
import app.filter.CombinedFlow
import app.videoeditor.tasks.EditorSuspendTask
import app.music2.SwitchingFlowCollector
import app.quaverio.FlowTransform
import app.quaverio.SuspendDispatch
import app.task.TrimFlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    val kind: Int,
    val delegate: Any?
) : Flow<Any?> {

    /**
     * Stores the block as kind 8, so collecting runs it with a receiver built from the collector
     * and the current coroutine context.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(8, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind outside 0 to 12 reaches the else branch; for example kind 13 or -1 treats
        // delegate as a FlowTransform and wraps the collector with code 29.
        when (kind) {
            0 -> {
                val source = delegate as pi0.t_2<*>
                source.collect(
                    SuspendDispatch(collector, 2)
                )
            }

            1 -> {
                val source = delegate as pi0.t_2<*>
                source.collect(
                    SuspendDispatch(collector, 4)
                )
            }

            2 -> {
                val source = delegate as FlowTransform
                source.collect(
                    SuspendDispatch(collector, 5)
                )
            }

            3 -> {
                val source = delegate as CombinedFlow
                source.collect(
                    SuspendDispatch(collector, 7)
                )
            }

            4 -> {
                val source = delegate as TrimFlowCollector
                source.collect(
                    SuspendDispatch(collector, 15)
                )
            }

            5 -> {
                val source = delegate as ReceiverCallback
                // The callback is invoked on each collect, so every new collector gets a freshly
                // computed value.
                val value = source.invoke()
                collector.emit(value)
            }

            6 -> {
                // Emits delegate itself as the single value, even when it is null.
                collector.emit(delegate)
            }

            7 -> {
                val source = delegate as TrimFlowCollector
                source.collect(
                    SwitchingFlowCollector(collector, 2)
                )
            }

            8 -> {
                val producerScope = qi0.p_2(collector, currentCoroutineContext())
                try {
                    val block =
                        delegate as suspend FlowCollector<Any?>.() -> Unit
                    block.invoke(producerScope)
                } finally {
                    // Placed in finally so it runs whether the block returns or throws.
                    producerScope.releaseIntercepted()
                }
            }

            9 -> {
                val block = delegate as pi0.m_2<*>
                val task = EditorSuspendTask(block, collector, null, 24)

                // Runs the task in a scope coroutine bound to this call's continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = mi0.q1_2(continuation.context, continuation, 1)
                    // This result is returned from the lambda: COROUTINE_SUSPENDED makes collect
                    // suspend, any other value returns at once.
                    wn.a_2.r(
                        scope,
                        true,
                        scope,
                        task
                    )
                }
            }

            10 -> {
                val source = delegate as ChannelFlow
                source.collect(
                    SwitchingFlowCollector(collector, 8)
                )
            }

            11 -> {
                val source = delegate as pi0.f1_2<*>
                source.collect(
                    SwitchingFlowCollector(collector, 22)
                )
            }

            12 -> {
                val source = delegate as ChannelFlow
                source.collect(
                    SwitchingFlowCollector(collector, 24)
                )
            }

            else -> {
                val source = delegate as FlowTransform
                source.collect(
                    SwitchingFlowCollector(collector, 29)
                )
            }
        }
    }
}
