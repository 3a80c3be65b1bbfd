/*
 * Wraps an upstream flow so that each collect routes it through one collector wrapper, chosen by
 * the integer selector, which forwards to the downstream collector. Selectors 0 to 13 pick
 * SuspendDispatch and 17 to 27 pick TransformCollector, each with a fixed code; 14 and every
 * unlisted selector pick SearchQueryCollector; 15 picks FlowStepAdapter; 16 picks
 * LimitingCollector. Every branch builds a fresh wrapper per collect, so no state is shared
 * between collections.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quaverio

import app.adapter.FlowStepAdapter
import kotlin.jvm.internal.c0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import limiting.LimitingCollector
import app.scene.ui.SearchQueryCollector
import transform.TransformCollector

class FlowTransform(private val upstream: Flow<Any?>, private val selector: Int) :
    Flow<Any?> {

    /**
     * The selector is not passed through as the code: selector 1 gives SuspendDispatch code 3, and
     * selector 12 gives code 25. Negative selectors, and any above 27, reach the else branch with
     * code 0.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (selector) {
            0 -> upstream.collect(SuspendDispatch(collector, 0))
            1 -> upstream.collect(SuspendDispatch(collector, 3))
            2 -> upstream.collect(SuspendDispatch(collector, 8))
            3 -> upstream.collect(SuspendDispatch(collector, 10))
            4 -> upstream.collect(SuspendDispatch(collector, 12))
            5 -> upstream.collect(SuspendDispatch(collector, 13))
            6 -> upstream.collect(SuspendDispatch(collector, 14))
            7 -> upstream.collect(SuspendDispatch(collector, 16))
            8 -> upstream.collect(SuspendDispatch(collector, 17))
            9 -> upstream.collect(SuspendDispatch(collector, 18))
            10 -> upstream.collect(SuspendDispatch(collector, 20))
            11 -> upstream.collect(SuspendDispatch(collector, 22))
            12 -> upstream.collect(SuspendDispatch(collector, 25))
            13 -> upstream.collect(SuspendDispatch(collector, 26))
            14 -> upstream.collect(SearchQueryCollector(collector, 1))
            // A new c0_2 instance is made on every collect, so repeated collections never share
            // it.
            15 -> upstream.collect(FlowStepAdapter(c0_2(), collector, 17))
            16 -> {
                // The collector aborts the upstream early; aborts owned by another collector are rethrown.
                val marker = Any()
                val state = c0_2()
                try {
                    upstream.collect(LimitingCollector(state, collector, marker))
                } catch (e: AbortFlowException) {
                    // The check uses identity (!==) against the marker made in this call only.
                    // When the abort is this collection's own, collect returns normally with no
                    // error.
                    if (e.owner !== marker) throw e
                }
            }
            17 -> upstream.collect(TransformCollector(collector, 3))
            18 -> upstream.collect(TransformCollector(collector, 4))
            19 -> upstream.collect(TransformCollector(collector, 7))
            20 -> upstream.collect(TransformCollector(collector, 12))
            21 -> upstream.collect(TransformCollector(collector, 13))
            22 -> upstream.collect(TransformCollector(collector, 14))
            23 -> upstream.collect(TransformCollector(collector, 15))
            24 -> upstream.collect(TransformCollector(collector, 16))
            25 -> upstream.collect(TransformCollector(collector, 25))
            26 -> upstream.collect(TransformCollector(collector, 26))
            27 -> upstream.collect(TransformCollector(collector, 27))
            else -> upstream.collect(SearchQueryCollector(collector, 0))
        }
    }
}
