/*
 * Reports whether a work spec requires a network and supplies a callback-based flow for tracking
 * that constraint.
 */
package constraints

import android.net.ConnectivityManager
import app.util3.Constraints
import controllers.ConstraintController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import spec.WorkSpec
import app.coroutine2.SuspendTask

/**
 * [ConstraintController] for the network request constraint.
 *
 * @param connectivityManager An instance of [ConnectivityManager]
 */
class NetworkConstraintController(
    val connectivityManager: ConnectivityManager
) : ConstraintController {

    /**
     * True only when the spec carries a network request.
     */
    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.networkRequest != null
    }

    /**
     * The producer block is a SuspendTask holding the constraints and this controller.
     */
    override fun track(constraints: Constraints): Flow<*> {
        return callbackFlow(SuspendTask(constraints, this, null, 7))
    }
}
