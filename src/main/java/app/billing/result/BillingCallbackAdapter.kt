/*
 * Routes one incoming value by type code: a product-details result sent through a job handle, a
 * billing result handed to a holder, a fetch result passed to a handler, or callbacks waiting
 * under a string key.
 */
package app.billing.result

import app.delegate.Dispatcher
import app.diskcache2.DelegateHolder
import app.bridge2.CompositeHandler
import app.filter2.Acceptor
import app.jobs.JobHandle
import app.result.CallbackRegistry
import app.result.FetchResult

class BillingCallbackAdapter(private val type: Int, private val param: Any): Acceptor {

    override fun accept(value: Any?) {
        when (type) {
            0 -> ((param as Dispatcher).target as JobHandle).send(
                ProductDetailsResult(
                    value as BillingResult,
                    ArrayList<Any?>()
                )
            )

            1 -> (param as DelegateHolder).attachCallback(value as BillingResult)

            // A null value is replaced with FetchResult(-3), so the handler always receives a
            // result.
            2 -> (param as CompositeHandler).onTypefaceResult(
                (value as FetchResult?) ?: FetchResult(-3)
            )

            else -> {
                val result = value as FetchResult?
                // Take the pending callbacks for this key under the lock, then notify them outside it
                val acceptors = synchronized(CallbackRegistry.lock) {
                    // With no entry for the key, return leaves accept entirely, so a second result
                    // for the same key notifies nobody.
                    val pending = CallbackRegistry.callbacks[param as String] as ArrayList<Acceptor>? ?: return
                    CallbackRegistry.callbacks.remove(param)
                    pending
                }
                for (i in acceptors.indices) {
                    acceptors[i].accept(result)
                }
            }

        }
    }
}
