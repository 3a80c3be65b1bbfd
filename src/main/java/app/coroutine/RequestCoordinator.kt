package app.coroutine

import kotlinx.coroutines.launch

class RequestCoordinator : i2.p_2(), j3.p1_2 {

    lateinit var requestChannel: g0.l

    // Request emitted last and not yet followed by its cancellation.
    @JvmField
    var pendingRequest: g0.h_2? = null

    /**
     * Emits a new request unless one is already pending.
     */
    suspend fun submitRequest() {
        // At most one request is pending, so repeated submits emit nothing until it is cancelled.
        if (pendingRequest == null) {
            val request = g0.h_2()
            requestChannel.b(request)
            pendingRequest = request
        }
    }

    /**
     * Emits the cancellation of the pending request, if there is one.
     */
    suspend fun cancelRequestSuspend() {
        pendingRequest?.let {
            requestChannel.b(g0.i_2(it))
            pendingRequest = null
        }
    }

    override fun K() {
        cancelRequest()
    }

    override fun Z0() {
        cancelRequest()
    }

    // Similar to cancelRequestSuspend, but this does not suspend.
    fun cancelRequest() {
        // Runs from K and Z0, which cannot suspend, so this emits through c instead of b.
        pendingRequest?.let {
            requestChannel.c(g0.i_2(it))
            pendingRequest = null
        }
    }

    override fun h0(focusEventModifierLocal: d3.j_2, pass: d3.k, bounds: Long) {
        // Only the Main pass reacts. Codes 4 and 5 launch in U0() and do not wait for the emit.
        when (pass) {
            d3.k.Main -> when (focusEventModifierLocal.f) {
                4 -> U0().launch { submitRequest() }

                5 -> U0().launch { cancelRequestSuspend() }

                else -> Unit
            }

            else -> Unit
        }
    }
}
