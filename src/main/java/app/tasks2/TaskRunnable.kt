/*
 * TaskRunnable is a single Runnable whose run() picks one of twelve unrelated jobs by kind. Each
 * job casts target to the type it needs, so a mismatched target throws ClassCastException. Kind 3
 * reposts itself every 10 ms on the fragment's handler, and kind 5 either handles inactivity or
 * calls scheduleCheck for a later pass; the others act once and return.
 */
package app.tasks2

import android.os.RemoteException
import app.adlog.AdLogger
import app.ads2.AdLoaderShim
import app.ads2.AdManagerShim
import app.ads2.MobileAdsShim
import app.animation.PlaybackController
import app.captcha.CaptchaErrorListener
import app.clock.Clock
import app.connection.ErrorInfo
import app.core.bridge.ProxyAdapter
import app.core.bridge.ValueHolder
import app.editor.widgets.ScrollMode
import app.eventloop.EventLoop
import app.executors.ConstrainedExecutor
import app.parcel2.DispatchRunnable
import app.parcel2.InactivityMonitor
import app.socket.ReconnectTask
import app.socket.SocketManager
import app.verify.VerificationTask
import com.google.android.gms.internal.ads.mr_2
import com.hcaptcha.sdk.HCaptchaException
import com.lanrovo.lanrovo.RedwoodFragment
import editor.core.EditorRenderer
import logging.Logger2
import java.util.Collections
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TaskRunnable(val kind: Int, val target: Any?) : Runnable {
    constructor(manager: ApiManager, task: ApiTask) : this(2, task)

    override fun run() {
        when (kind) {
            0 -> {
                val client = ((target as ValueHolder).value as ApiConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            1 -> (target as SignInSession).callback.onSignInFailed(ErrorInfo(4))
            2 -> throw NullPointerException()
            3 -> {
                // Syncs the decoder and timeline with the player position, then polls again in 10 ms.
                val fragment = target as RedwoodFragment
                val playerManager = fragment.playerManager
                // When positionUnset is true, the marker -9223372036854775807 replaces the
                // position; timeUnset holds the last position pushed to the decoder.
                val currentPosition: Long = if (playerManager.positionUnset) {
                    -9223372036854775807L
                } else {
                    playerManager.positionUs
                }
                // Syncing happens only before initialization and only when the position moved
                // since the last sync, so an unchanged position triggers no repeated work. The
                // timeline scroll is also skipped for the unset marker and while isActive.
                if (!fragment.isInitialized && currentPosition != fragment.timeUnset) {
                    fragment.binding.decoderView.setDecodingPositionUs(fragment.playerManager.positionUs)
                    fragment.timeUnset = fragment.playerManager.positionUs
                    if (currentPosition != -9223372036854775807L && !fragment.isActive) {
                        val duration = currentPosition.toDuration(DurationUnit.MICROSECONDS)
                        fragment.binding.timeline.scrollTo(duration, ScrollMode.External)
                        fragment.updateCanvasForTime(currentPosition)
                    }
                    fragment.updateToolboxItems()
                }
                // Reposted unconditionally, so the 10 ms poll keeps running whether or not this
                // pass synced anything.
                fragment.mainHandler.postDelayed(this, 10L)
            }
            4 -> {
                val executor = target as ConstrainedExecutor
                val pendingWorkers = executor.pendingWorkers
                val name = executor.name
                val workQueue = executor.workQueue
                try {
                    // Takes at most one task per worker; an empty queue is only logged.
                    val runnable = workQueue.poll() as Runnable?
                    if (runnable != null) {
                        runnable.run()
                    } else {
                        Logger2.verbose(ConstrainedExecutor::class.java, "%s: Worker has nothing to run", name)
                    }
                } finally {
                    // The finally block decrements the count even if the task throws, then starts
                    // another worker if work remains. With two queued tasks and one pending
                    // worker, one task runs, the count drops to 0, and startWorkerIfNeeded picks
                    // up the rest.
                    val workersLeft = pendingWorkers.decrementAndGet()
                    if (!workQueue.isEmpty()) {
                        executor.startWorkerIfNeeded()
                    } else {
                        Logger2.verboseWithCount(
                            ConstrainedExecutor::class.java,
                            "%s: worker finished; %d workers left",
                            name,
                            workersLeft
                        )
                    }
                }
            }
            5 -> synchronized(target as InactivityMonitor) {
                val monitor = target as InactivityMonitor
                // Idle means strictly more than 2000 ms since the last activity. Last activity at
                // 1000 with now at 3500 gives 2500, so inactivity is handled; exactly 2000
                // reschedules instead.
                monitor.checkScheduled = false
                if ((monitor.clock as Clock).now() - monitor.lastActivityTimeMs > 2000L) {
                    val controller = monitor.controller as PlaybackController
                    // With delegation the renderer is reset, and a null renderer means nothing
                    // happens.
                    if (controller.delegatesToRenderer) {
                        val renderer = controller.renderer as EditorRenderer?
                        renderer?.reset()
                    } else {
                        controller.onInactive()
                    }
                } else {
                    monitor.scheduleCheck()
                }
            }
            6 -> {
                val listener = (target as AdLoaderShim).loader.listener
                // Kinds 6 to 8 do nothing without a listener or callback, and they log a
                // RemoteException instead of rethrowing it.
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            7 -> {
                val listener = (target as AdManagerShim).listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            8 -> {
                val callback = (target as MobileAdsShim).callback
                if (callback != null) {
                    try {
                        callback.g3(Collections.EMPTY_LIST)
                    } catch (e: RemoteException) {
                        AdLogger.logError("Could not notify onComplete event.", e)
                    }
                }
            }
            9 -> {
                // A null target is allowed here and skipped.
                val remote = target as mr_2?
                if (remote != null) {
                    try {
                        remote.s(1)
                    } catch (e: RemoteException) {
                        AdLogger.logRemoteError("#007 Could not call remote method.", e)
                    }
                }
            }
            10 -> {
                val manager = (target as ReconnectTask).manager as SocketManager
                // skipReconnect is read again after emitting reconnect_attempt, so a listener that
                // sets it during that event stops the attempt before anything is queued on the
                // EventLoop.
                if (!manager.skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect")
                    manager.emitAll("reconnect_attempt", manager.backoff.attempts)
                    if (!manager.skipReconnect) {
                        val callback = ProxyAdapter(17, this)
                        EventLoop.execute(DispatchRunnable(manager, false, callback, 26))
                    }
                }
            }
            else -> {
                // The size is read once before the loop, and each listener receives its own new
                // HCaptchaException rather than a shared one.
                val list = (target as VerificationTask).listeners as ArrayList<*>
                val size = list.size
                var i = 0
                while (i < size) {
                    val listener = list[i]
                    i++
                    (listener as CaptchaErrorListener).onError(HCaptchaException(6))
                }
            }
        }
    }
}
