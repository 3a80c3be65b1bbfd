/*
 * Collects the upstream flow through a fresh wrapper around the caller's collector, picked by
 * `kind` on every `collect` call. Values flow from upstream into the wrapper and then into the
 * caller's collector. The class keeps no state beyond `upstream` and `kind`, and every branch
 * builds its own objects. The suppression lets the code read `AbortFlowException.owner`, which
 * Kotlin would otherwise hide as internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import app.favorites.FlowTransform
import app.editor.ReactiveFlowHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.c0_2
import kotlinx.coroutines.flow.internal.AbortFlowException
import app.stock.g_2
import welredor.LayerRef

// Collects `upstream` through the collector wrapper selected by `kind`.
class CollectorFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind value and the wrapper argument differ: kind 3 passes 4 and kind 4 passes 14.
        // Negative kinds and any kind above 28 reach the else branch and use LayerRef with 9.
        when (kind) {
            0 -> upstream.collect(TransformingCollector(collector, 0))
            1 -> upstream.collect(TransformingCollector(collector, 1))
            2 -> upstream.collect(TransformingCollector(collector, 2))
            3 -> upstream.collect(TransformingCollector(collector, 4))
            4 -> upstream.collect(TransformingCollector(collector, 14))
            5 -> upstream.collect(TransformingCollector(collector, 15))
            6 -> upstream.collect(TransformingCollector(collector, 16))
            7 -> upstream.collect(TransformingCollector(collector, 19))
            8 -> upstream.collect(TransformingCollector(collector, 25))
            9 -> upstream.collect(TransformingCollector(collector, 28))
            10 -> upstream.collect(TransformingCollector(collector, 29))
            11 -> upstream.collect(FlowTransform(collector, 1))
            12 -> upstream.collect(FlowTransform(collector, 6))
            13 -> upstream.collect(FlowTransform(collector, 7))
            14 -> upstream.collect(FlowTransform(collector, 8))
            15 -> upstream.collect(FlowTransform(collector, 9))
            16 -> upstream.collect(FlowTransform(collector, 10))
            17 -> upstream.collect(FlowTransform(collector, 11))
            18 -> upstream.collect(FlowTransform(collector, 12))
            // A new c0_2 instance is built on every collection, so nothing carries over between
            // collect calls.
            19 -> { val source = c0_2()
                upstream.collect(ReactiveFlowHandler(source, collector, 14)) }
            20 -> { val scope = c0_2()
                // A fresh identity token is made for each collection and compared with `!==`, not
                // equality. Only an abort tagged with this exact object is swallowed, so aborts
                // from any other collection still propagate, even a nested one of the same kind.
                val token = Any()

                // An abort raised by this collection's own collector ends it normally.
                try {
                    upstream.collect(g_2(scope, collector, token))
                } catch (exception: AbortFlowException) {
                    if (exception.owner !== token) throw exception
                } }
            21 -> upstream.collect(FlowTransform(collector, 16))
            22 -> upstream.collect(FlowTransform(collector, 17))
            23 -> upstream.collect(FlowTransform(collector, 24))
            24 -> upstream.collect(FlowTransform(collector, 26))
            25 -> upstream.collect(LayerRef(collector, 0))
            26 -> upstream.collect(LayerRef(collector, 3))
            27 -> upstream.collect(LayerRef(collector, 7))
            28 -> upstream.collect(LayerRef(collector, 8))
            else -> upstream.collect(LayerRef(collector, 9))
        }
    }
}
