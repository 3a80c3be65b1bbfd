/*
 * A flow whose collect method b branches on caseIndex, fixed at construction, and casts delegate
 * to the type that branch expects. Most branches collect that upstream into a wrapping collector
 * built around the downstream collector with a fixed index. Case 4 invokes a dispatcher and emits
 * its one value, case 5 emits delegate itself, case 7 runs a suspend block, and case 8 starts a
 * coroutine with a command object. If delegate does not match its case, the cast throws
 * ClassCastException when b runs, not when the flow is built.
 */
@file:Suppress("UNCHECKED_CAST")

package app.cache.store

import app.mapping.CollectorFlow
import app.mapping.TransformingCollector
import app.editor.FlowBridge
import app.editor.FlowTransformer
import app.favorites.FlowTransform
import app.index.IndexedCollector
import app.socket.ServiceCallFlowAdapter
import app.socket.ServiceCallFlowAdapter2
import app.ui.dispatch.UiEventDispatcher
import app.util5.AppUtils
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Flow whose collection, selected by [caseIndex], works on [delegate].
 */
public class FlowAdapter<out T> : ok0.i_2<T> {
    /** Selects how [b] uses [delegate]. */
    public val caseIndex: Int
    /**
     * Its type must match caseIndex, for example a UiEventDispatcher for case 4 or a suspend block
     * for case 7.
     */
    public val delegate: Any?

    public constructor(caseIndex: Int, delegate: Any?) : super() {
        this.caseIndex = caseIndex
        this.delegate = delegate
    }

    /**
     * Always selects case 7, so block must be a suspend function that takes the collector.
     */
    public constructor(block: Function2<*, *, *>) : super() {
        this.caseIndex = 7
        this.delegate = block
    }

    override suspend fun b(collector: ok0.j_2<T>) {
        when (caseIndex) {
            // Cases 0 to 3, 6 and 9 to 12 differ only in the upstream type and the index given to
            // the wrapper around collector.
            0 -> (delegate as ok0.t_2<Any?>).b(TransformingCollector(collector, 7))
            1 -> {
                (delegate as ServiceCallFlowAdapter2).b(TransformingCollector(collector, 11))
            }
            2 -> (delegate as ServiceCallFlowAdapter).b(FlowTransform(collector, 3))
            3 -> (delegate as ServiceCallFlowAdapter).b(FlowTransform(collector, 14))
            4 -> {
                // The dispatcher is invoked again on each collection, and the value is cast to T
                // without a check.
                val value = (delegate as UiEventDispatcher).invoke()
                collector.e(value as T)
            }
            // The value emitted is delegate itself, cast to T without a check.
            5 -> collector.e(delegate as T)
            6 -> (delegate as FlowBridge).b(FlowTransform(collector, 15))
            7 -> {
                // Run the block against a collector bound to this call's context, releasing it afterwards.
                val safeCollector = pk0.q_2(collector, coroutineContext)
                try {
                    (delegate as suspend (ok0.j_2<T>) -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even if the block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            8 -> {
                val command = pk0.m_2(delegate as ok0.n_2, collector, null, 0)
                // The lambda's result decides the outcome: COROUTINE_SUSPENDED makes b suspend
                // until the continuation is resumed; any other value returns at once.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val coroutine = lk0.q1_2(continuation.context, continuation, 1)
                    AppUtils.invokeCoroutine(coroutine, true, coroutine, command)
                }
            }
            9 -> (delegate as ok0.f1_2<Any?>).b(FlowTransform(collector, 23))
            10 -> (delegate as ok0.t_2<Any?>).b(FlowTransform(collector, 27))
            11 -> (delegate as CollectorFlow).b(FlowTransform(collector, 28))
            12 -> (delegate as CollectorFlow).b(FlowTransform(collector, 29))
            else -> (delegate as FlowTransformer).b(IndexedCollector(collector, 5))
        }
    }
}
