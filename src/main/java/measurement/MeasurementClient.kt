/*
 * Turns the callback-style calls of the platform MeasurementManager into suspend functions, all
 * sharing the manager passed in at construction. getMeasurementApiStatus, registerSource and
 * registerTrigger each call the manager inside suspendCancellableCoroutine. Each passes a
 * TaskExecutor(1) and a ContinuationOutcomeReceiver that wraps the continuation, so the caller
 * stays suspended until that receiver resumes it.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent

import callbacks.SuspendCallback
import executor.TaskExecutor
import outcome.ContinuationOutcomeReceiver

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementClient(
    @JvmField val mMeasurementManager: MeasurementManager
) {

    open suspend fun insertRequest(request: InsertRequest) {
        suspendCancellableCoroutine<Unit> {
            // Fails before the manager is called.
            throw NullPointerException()
        }
    }

    /**
     * Returns the Int that the receiver resumes the continuation with. If the coroutine is
     * cancelled, the caller resumes with CancellationException, but no cancellation handler is
     * registered with the manager.
     */
    open suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(
                TaskExecutor(1),
                ContinuationOutcomeReceiver(continuation)
            )
        }

    /**
     * inputEvent may be null and is passed to the manager as it is.
     */
    open suspend fun registerSource(sourceImageUri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerSource(
                sourceImageUri,
                inputEvent,
                TaskExecutor(1),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    /**
     * Runs a SuspendCallback built around this client inside coroutineScope. The call returns only
     * after that block and any child coroutines it starts have finished, and a failure in any of
     * them is rethrown here.
     */
    open suspend fun registerWebSource(request: WebSourceRequest) {
        coroutineScope(SuspendCallback(this, null, 8))
    }

    /**
     * Suspends until the receiver resumes the continuation. The result is discarded, so the
     * function completes with Unit.
     */
    open suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerTrigger(
                trigger,
                TaskExecutor(1),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    open suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            // Fails before the manager is called.
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            // Fails before the manager is called.
            throw NullPointerException()
        }
    }
}
