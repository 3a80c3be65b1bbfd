/*
 * Runs one producer and presents its output as a data source of resource references. The
 * constructor copies the context's extras, notifies the listener with the context, and only then
 * starts the producer with a consumer bound to this source. Cancelling notifies the listener and
 * the context only if the source had not already finished. Results are released by closing them
 * and are handed out as clones.
 */
package app.image.pipeline

import com.facebook.imagepipeline.producers.a0_2
import com.facebook.imagepipeline.producers.n0_2
import com.facebook.imagepipeline.producers.q0_2
import com.facebook.imagepipeline.producers.v0_2
import datasource.DataSourceBase
import references.ResourceReference
import trace.SystraceHelper

class CancellableResultConsumer(
    producer: q0_2,
    private val producerContext: v0_2,
    private val producerListener: a0_2,
) : DataSourceBase<ResourceReference>() {

    init {
        SystraceHelper.isTracing()
        extras = producerContext.f
        SystraceHelper.isTracing()
        producerListener.j(producerContext)
        SystraceHelper.isTracing()
        producer.a(n0_2(1, this), producerContext)
    }

    override fun releaseResult(result: ResourceReference?) {
        ResourceReference.closeSafely(result)
    }

    override fun tryCancel(): Boolean {
        // If the base class refuses the cancel, nothing is notified and false is returned.
        if (!super.tryCancel()) return false

        // A source that already finished is still cancelled, but neither the listener nor the
        // context hears about it.
        if (!isFinished()) {
            producerListener.h(producerContext)
            producerContext.e()
        }

        return true
    }

    override fun getResult(): ResourceReference? {
        // Each caller gets its own clone, or null when there is no result, and must close what it
        // receives.
        return ResourceReference.cloneOrNull(super.getResult() as ResourceReference?)
    }
}
