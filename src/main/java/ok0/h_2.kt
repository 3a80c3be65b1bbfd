/*
 * Wraps flow g so a value reaches the collector only when its key from r differs, by y, from the
 * previous key.
 */
package ok0

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class h_2(
    @JvmField val g: Flow<Any?>,
    @JvmField val r: (Any?) -> Any?,
    @JvmField val y: (Any?, Any?) -> Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val ref = Ref.ObjectRef<Any?>()
        // no key has been seen yet
        ref.element = pk0.b_2.b
        g.collect(g_2(this, ref, collector, 0))
    }
}
