/*
 * Turns the callback-based MeasurementManager calls into suspend functions. Each call suspends the
 * coroutine and hands the manager a DispatchExecutor(1) and an OutcomeReceiver built from the
 * continuation. The coroutine then resumes with the delivered result, or throws the error the
 * receiver gets. Every subclass shares the one manager held in measurementManager.
 */
package app.compat.ime

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import app.dispatch6.DispatchExecutor
import app.editor.player.MultiStateLambda
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Shared implementation for the Attribution Reporting register* API. */
abstract class MeasurementRegistrar(mMeasurementManager: MeasurementManager) {
    /**
     * The constructor argument is stored once, and each status and register call below goes
     * through this instance.
     */
    val measurementManager: MeasurementManager = mMeasurementManager

    // The request is passed on to the work, which runs in its own coroutine scope.
    open suspend fun deleteRegistrations(
        request: TrimmableClipView,
    ) {
        coroutineScope(MultiStateLambda(request, this, null, 6))
    }

    /**
     * The Int carried by the receiver is returned unchanged, and an error delivered to the
     * receiver is thrown from this call instead.
     */
    open suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            DispatchExecutor(1),
            continuation.asOutcomeReceiver()
        )
    }

    open suspend fun registerSource(
        uri: Uri,
        inputEvent: InputEvent?,
    ) {
        // The continuation is typed Any because the delivered value is discarded, so callers only
        // see completion or the thrown error; a null inputEvent is passed through as is.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                DispatchExecutor(1),
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun registerTrigger(
        uri: Uri,
    ) {
        // Like registerSource but without an input event; the outcome value is discarded here too.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                uri,
                DispatchExecutor(1),
                continuation.asOutcomeReceiver()
            )
        }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebSource(
        request: ExoPlayerState,
    ) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebTrigger(
        request: Session2,
    ) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebSourceRequest(
        request: StickerLayer,
    ) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }
}
