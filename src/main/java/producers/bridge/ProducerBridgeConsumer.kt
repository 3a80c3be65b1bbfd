/*
 * Connects a producer to the BaseConsumer contract. Construction copies the context's extras,
 * notifies the listener, and only then starts the producer with a consumer wrapping this instance.
 * A close that succeeds before the result is done also notifies the listener and the context.
 */
package producers.bridge

import com.facebook.imagepipeline.producers.a0_2
import com.facebook.imagepipeline.producers.n0_2
import com.facebook.imagepipeline.producers.q0_2
import com.facebook.imagepipeline.producers.v0_2
import common.Common
import datasource.BaseConsumer
import references.ResourceReference

class ProducerBridgeConsumer(
    producer: q0_2,
    val producerContext: v0_2,
    val listener: a0_2
) : BaseConsumer() {
    init {
        Common.isTracing()
        extras = producerContext.f

        Common.isTracing()
        listener.j(producerContext)

        Common.isTracing()
        // Start producing; results are delivered back to this data source
        producer.a(n0_2(1, this), producerContext)
    }

    override fun close(): Boolean {
        if (!super.close()) {
            return false
        }
        if (!isDone()) {
            listener.h(producerContext)
            producerContext.e()
        }
        return true
    }

    override fun closeResult(x: Any) {
        ResourceReference.closeSafely(x as ResourceReference?)
    }

    /**
     * Callers get what cloneOrNull returns for the stored reference, not the stored reference
     * itself; closeResult closes results separately.
     */
    override fun getResult(): Any? {
        return ResourceReference.cloneOrNull(super.getResult() as ResourceReference?)
    }
}
