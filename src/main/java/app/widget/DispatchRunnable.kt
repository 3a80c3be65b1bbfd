/*
 * Packs many unrelated deferred jobs into one Runnable: the type code picks a branch of run, and
 * target is the object that branch casts and works on. The branches cover toolbar, dialog, list
 * and fingerprint UI callbacks, a playback-position poll, fling scrolling, measurement
 * backgrounding and upload setup, socket reconnects, transport ping timeouts and upgrades,
 * result-listener delivery and reference-queue draining. The secondary constructors fix the code
 * for their argument types, so a caller using the primary constructor must pair each code with a
 * target of the matching type. Codes 6 and 19 post themselves again, and code 23 blocks its thread
 * until it is interrupted.
 */
package app.widget

import adapters.CallbackAdapter
import android.content.ComponentName
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.biometric.FingerprintDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ListFragment
import callbacks.Callback
import checks.Checks
import cleanup.ViewModelProviderImpl
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import connection.ConnectionManager
import connection.Connector
import connection.Request
import connection.Service
import events.Event
import holders.TaskHolder
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import logging.LogCache
import measurement.AppServices
import measurement.BackgroundTask
import measurement.BatchStore
import measurement.ConnectionCloser
import measurement.EventRecorder
import measurement.InitKey
import measurement.PlatformHolder
import measurement.ServiceTask
import measurement.SessionManager
import measurement.SessionTimer
import measurement.TriggerTask
import measurement.UploadController
import measurement.UploadCounter
import measurement.UploadDatabase
import measurement.UploadPrefs
import measurement.UploadQueue
import owners.Owner
import parser.Packet
import polling.Poller
import refs.CleanupRef
import result.ResultHolder
import app.events.ResultListener
import rpc.Analytics
import app.core.ProxyAdapter
import rpc.RpcHandler
import rpc.Session
import rpc.TaskItem
import app.dispatch7.TaskRunner
import scroll.FlingController
import socket.Client
import socket.ClientHolder
import status.Result
import subscription.TransformParams
import tasks.Presenter
import tasks.TaskQueue
import threading.Dispatcher
import time.Duration2
import time.TimeUnit2
import timeline.SeekSource
import transport.PingTask
import transport.Transport
import transport.UpgradeHolder
import wakelock.WakeLock
import work.Worker

class DispatchRunnable : Runnable {

    /**
     * Selects the branch of run; a code with no branch makes run throw NullPointerException.
     */
    val type: Int
    /**
     * Cast to a different type in each branch, so a target that does not match its code makes run
     * fail with ClassCastException.
     */
    val target: Any?

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Keeps only the request as target; the manager is not stored.
     */
    constructor(manager: ConnectionManager, request: Request) {
        type = 29
        this.target = request
    }

    /**
     * The flag is not stored; code 7 only reads the worker's controller and starts it.
     */
    constructor(worker: Worker, flag: Boolean) {
        type = 7
        this.target = worker
    }

    /**
     * Only the controller is kept, and code 11 runs the full upload-component setup on it; the
     * event is not stored.
     */
    constructor(controller: UploadController, event: Event) {
        type = 11
        this.target = controller
    }

    /**
     * Holds the owner through a WeakReference so that a queued runnable does not keep the owner
     * reachable; code 14 checks the reference before using it.
     */
    constructor(owner: Owner) {
        type = 14
        this.target = WeakReference(owner)
    }

    /**
     * Each call runs the single branch chosen by type, so one instance always repeats the same
     * job; unknown codes reach the NullPointerException at the end.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Reaches through the toolbar's menu view to its presenter; when there is no menu
                // view or no presenter, nothing is shown.
                val menu = (this.target as Toolbar).mMenuView
                if (menu != null) {
                    val presenter = menu.mPresenter
                    presenter?.showOverflowMenu()
                }
            }
            1 -> {
                val fragment = this.target as DialogFragment
                // Calls the fragment's dismiss listener directly with its dialog; nothing here
                // dismisses the dialog itself.
                fragment.mOnDismissListener.onDismiss(fragment.mDialog)
            }
            2 -> {
                (this.target as TaskQueue).run {
                    // Flushes only when items are pending, so an empty queue is left alone.
                    if (pending.isNotEmpty()) flush()
                }
            }
            3 -> (this.target as Presenter).setActive(true)
            4 -> {
                val directory = target as ListFragment
                val descendantFocus = directory.mList
                // Tells the fragment's list view that a focusable view is available, passing the
                // list as that view.
                descendantFocus.focusableViewAvailable(descendantFocus)
            }
            5 -> {
                val localPool = this.target as TransformParams
                // Swap.
                val list = synchronized(localPool.lock) {
                    // After the swap, pending holds the list that was in listeners and listeners
                    // holds the old pending list. The loop below walks that same list through
                    // pending, notifying each callback outside the lock, and the clear leaves it
                    // empty for the next swap.
                    val previous = localPool.pending as ArrayList<*>
                    val current = localPool.listeners as ArrayList<*>
                    localPool.pending = current
                    localPool.listeners = previous
                    current
                }
                // Notify.
                for (i in 0 until list.size) {
                    ((localPool.pending as ArrayList<*>)[i] as Callback).notifyChanged()
                }
                // Cleanup.
                (localPool.pending as ArrayList<*>).clear()
            }
            // Polls the player about every 10 ms: the branch always ends by posting this same
            // runnable to the main handler again, and nothing in this branch stops that loop.
            6 -> {
                // Get the current playing time.
                val fragment = this.target as RedwoodFragment
                val playerController = fragment.playerController
                // While the controller is loading, the time is taken as TIME_UNSET, which later
                // skips the timeline seek.
                val playingTime = if (playerController.isLoading) {
                    TIME_UNSET
                } else {
                    playerController.track
                }

                // Check if player didn't get prepared or time hasn't changed then we don't have to do anything.
                if (!fragment.isSetUpDone && playingTime != fragment.pendingSeekTime) {
                    // Update pendingSeekTime value with the new time and also update it in player view.
                    fragment.binding.playerView.setDecodingPositionUs(fragment.playerController.track)
                    // Storing the track as pendingSeekTime makes the next poll skip this block
                    // while the player is not loading and the track stays the same.
                    fragment.pendingSeekTime = fragment.playerController.track

                    // Update current time and timeline based on new times.
                    if (playingTime != TIME_UNSET && !fragment.isPlayerPrepared) {
                        // Converts the microsecond playing time into a Duration2 for the timeline,
                        // while updateCanvasForTime still receives the raw microsecond value.
                        val newCurrentTime =
                            Duration2.convert(playingTime, TimeUnit2.MICROSECONDS)
                        fragment.binding.timeline.seekTo(
                            newCurrentTime, SeekSource.External
                        )
                        fragment.updateCanvasForTime(playingTime)
                    }

                    // Update other related stuff.
                    fragment.updateToolboxOptions()
                }

                // Keep updating the view consistently.
                fragment.mainHandler.postDelayed(this, 10L)
            }
            // Starts the upload controller held by the worker; the worker's controller must be an
            // UploadController for the cast to succeed.
            7 -> ((this.target as Worker).controller as UploadController).start()
            8 -> {
                val helper = (target as PlatformHolder).helper
                val context = (helper.services as AppServices).context
                // The ComponentName takes its package from the app's own context and its class
                // from the given measurement service name.
                helper.bindService(ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            9 -> {
                val helper = ((target as TaskRunner).target as PlatformHolder).helper
                val scheduler = (helper.services as AppServices).scheduler
                AppServices.checkInitialized(scheduler)
                // Posts a ServiceTask for the helper to the services' scheduler instead of running
                // it on the calling thread.
                scheduler.post(ServiceTask(helper, 0))
            }
            10 -> {
                // Get all the service references.
                val task = target as BackgroundTask
                // Handles the app moving to the background. It logs the move, marks both the
                // device store and the session manager as backgrounded, then starts the session
                // store and the measurement helper before the optional session-timer and upload
                // steps.
                val manager = task.owner.manager as SessionManager
                manager.checkInit()
                val services = manager.services as AppServices
                val log = services.logger
                val context = services.context
                AppServices.checkInitialized(log)
                log.infoLogger.log("Application going to the background")

                // Log application in background.
                val deviceStore = services.deviceStore
                AppServices.checkStarted(deviceStore)
                deviceStore.backgroundFlag.set(true)
                manager.checkInit()
                manager.backgrounded = true
                val config = services.settings
                // Only when the settings report not enabled is the session handed the task's
                // elapsed time and its closer closed; otherwise the session is left as it is.
                if (!config.isEnabled()) {
                    val elapsedMillis = task.elapsedMillis
                    val sessionState = manager.session
                    sessionState.n(elapsedMillis, false, false)
                    (sessionState.y_3 as ConnectionCloser).close()
                }

                val timestampMillis = task.timestampMillis
                AppServices.checkInitialized(log)
                log.debugLogger.logValue(timestampMillis, "Application backgrounded at: timestamp_millis")
                val sessionStore = services.sessionStore
                AppServices.checkReady(sessionStore)
                sessionStore.checkInit()
                val storeServices = sessionStore.services as AppServices
                // Both the session store and the measurement helper are checked and started before
                // the timer step reads helper.isEnabled().
                sessionStore.start()
                val helper = storeServices.measurement()
                helper.checkInit()
                helper.start()
                // Older measurement services do not take the session timer.
                run trigger@{
                    // The version check applies only when the helper reports enabled; a disabled
                    // helper always gets the session timer.
                    if (helper.isEnabled()) {
                        val configStore = (helper.services as AppServices).configStore
                        AppServices.checkStarted(configStore)
                        if (configStore.serviceVersion() < 242600) {
                            // The labelled return leaves only the trigger block, so the SGTM
                            // upload step below still runs when the timer is skipped.
                            return@trigger
                        }
                    }
                    val measurement = storeServices.measurement()
                    measurement.checkInit()
                    measurement.start()
                    val gate = measurement.scheduleGate(true)
                    measurement.scheduleTask(SessionTimer(measurement, gate, 2))
                }

                // Schedule the batch upload for SGTM.
                if (config.isFeatureEnabled(null, InitKey.SGTM_UPLOAD)) {
                    val configStore = services.configStore
                    AppServices.checkStarted(configStore)
                    // Allowed packages get a fixed 1000 ms latency, and other packages read
                    // UPLOAD_LATENCY for their package name; for example, a configured 30000 gives
                    // a 30 s minimum delay before the batch upload.
                    val timeoutTime: Long = if (configStore.isAllowed(context.packageName, config.origin)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, InitKey.UPLOAD_LATENCY)
                    }
                    AppServices.checkInitialized(log)
                    log.verboseLogger.logValue(
                        timeoutTime, "[sgtm] Scheduling batch upload with minimum latency in millis"
                    )
                    AppServices.checkCreated(services.uploadScheduler)
                    services.uploadScheduler.schedule(timeoutTime)
                }
            }
            11 -> {
                // Builds the upload components in a fixed order, initializing each one before
                // assigning it to the controller, then compares registeredCount with
                // initializedCount and marks the controller initialized.
                val controller = target as UploadController
                controller.scheduler().checkInit()
                controller.eventRecorder = EventRecorder(controller)
                val database = UploadDatabase(controller)
                database.initialize()
                controller.database = database
                val host = controller.host
                val settings = controller.settings()
                Checks.checkNotNull(host)
                settings.host = host
                val prefs = UploadPrefs(controller)
                prefs.initialize()
                controller.prefs = prefs
                val counter = UploadCounter(controller)
                counter.initialize()
                controller.counter = counter
                val batchStore = BatchStore(controller, 1)
                batchStore.initialize()
                controller.batchStore = batchStore
                val queue = UploadQueue(controller)
                queue.initialize()
                controller.queue = queue
                controller.worker = Worker(controller)
                // A mismatch is only logged as a warning; initialized is still set to true and
                // startup continues.
                if (controller.registeredCount != controller.initializedCount) {
                    controller.logger().warnLogger.logValues(
                        controller.registeredCount, controller.initializedCount, "Not all upload components initialized"
                    )
                }
                controller.initialized.set(true)
                controller.logger().verboseLogger.log("UploadController is now fully initialized")
                controller.scheduler().checkInit()
                val preparedDatabase = controller.database
                UploadController.checkRegistered(preparedDatabase)
                // The database is prepared first, then read from the controller again and started;
                // both reads pass through checkRegistered.
                preparedDatabase.prepare()
                val store = controller.database
                UploadController.checkRegistered(store)
                store.checkInit()
                store.start()
                // Stale trigger URIs are purged only when the store is available and
                // TRIGGER_URI_TTL is non-zero, so a TTL of 0 keeps every row.
                if (store.isAvailable()) {
                    val ttl = InitKey.TRIGGER_URI_TTL
                    if ((ttl.get(null) as Long) != 0L) {
                        val sqlDatabase = store.writableDatabase()
                        val storeServices = store.services as AppServices
                        // A row is deleted when its timestamp differs from now by more than the
                        // TTL in either direction. With a TTL of 1000 and now at 5000, a row at
                        // 3500 (difference 1500) or at 6200 (difference 1200) goes, while a row at
                        // 4200 (difference 800) stays.
                        val deleted = sqlDatabase.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(System.currentTimeMillis().toString(), ttl.get(null).toString())
                        )
                        if (deleted > 0) {
                            val log = storeServices.logger
                            AppServices.checkInitialized(log)
                            log.verboseLogger.logValue(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The first open time is written only while it is still 0, so later
                // initializations keep the earliest value.
                if (controller.prefs.firstOpenTime.get() == 0L) {
                    val firstOpenTime = controller.prefs.firstOpenTime
                    firstOpenTime.set(System.currentTimeMillis())
                }
                // The controller is started only after all components, the purge and the
                // first-open time are in place.
                controller.start()
            }
            12 -> {
                val services = (target as TaskHolder).services as AppServices
                AppServices.checkCreated(services.uploadScheduler)
                // Schedules the upload with the configured UPLOAD_DELAY as its delay.
                services.uploadScheduler.schedule(InitKey.UPLOAD_DELAY.get(null) as Long)
            }
            13 -> {
                val registry = target as AppServices
                val configStore = registry.configStore
                val sessionStore = registry.sessionStore
                AppServices.checkStarted(configStore)
                configStore.checkInit()
                // Only an eligibility of exactly 1 goes ahead; any other value logs an error and
                // does nothing else.
                if (configStore.triggerEligibility() == 1L) {
                    AppServices.checkReady(sessionStore)
                    sessionStore.checkInit()
                    // Any existing session-store timer is cancelled first; when there is none, the
                    // trigger task starts directly.
                    val timer = sessionStore.timer
                    if (timer != null) {
                        timer.cancel()
                    }
                    AppServices.checkReady(sessionStore)
                    val triggerTask = TriggerTask(sessionStore, 3)
                    // TriggerTask runs on a new plain Thread rather than a scheduler, so this
                    // branch returns without waiting for it.
                    Thread(triggerTask).start()
                } else {
                    val log = registry.logger
                    AppServices.checkInitialized(log)
                    log.errorLogger.log("registerTrigger called but app not eligible")
                }
            }
            14 -> {
                val reference = this.target as WeakReference<*>
                // When the owner has already been collected, this branch does nothing.
                if (reference.get() != null) {
                    // The owner's callback does nothing beyond this cast.
                    reference.get() as Owner
                }
            }
            15 -> {
                val fragment = this.target as FingerprintDialogFragment
                val context = fragment.context
                // Without an attached context no string can be read, so the dialog state is left
                // unchanged and only a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    fragment.mViewModel.setFingerprintDialogState(1)
                    fragment.mViewModel.setFingerprintDialogHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor))
                }
            }
            16 -> {
                val e = IOException("TIMEOUT")
                // The TIMEOUT error is offered to the handler, and the warning is logged only when
                // complete returns true.
                if ((target as RpcHandler).complete(e)) {
                    Log.w("Rpc", "No response")
                }
            }
            17 -> {
                val client = (target as ClientHolder).client as Client
                if (!client.skipReconnect) {
                    Client.logger.fine("attempting reconnect")
                    client.emit("reconnect_attempt", client.backoff.attempts)
                    // skipReconnect is read again after the reconnect_attempt event, so a value
                    // set during that emit still prevents the post.
                    if (!client.skipReconnect) {
                        // The callback wraps this same runnable and is posted with the client
                        // inside a TaskRunner through the Dispatcher.
                        val callback = CallbackAdapter(16, this)
                        Dispatcher.post(TaskRunner(client, 23, callback))
                    }
                }
            }
            18 -> {
                val wakeLock = target as WakeLock
                // The check and both releases all happen under one lock, so another
                // thread cannot change the held state partway through.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.forceRelease()
                        // If the lock is still held after the forced release, state is set to 1
                        // and a normal release is also attempted.
                        if (wakeLock.isHeld()) {
                            wakeLock.state = 1
                            wakeLock.release()
                        }
                    }
                }
            }
            19 -> {
                val controller = this.target as FlingController
                val view = controller.view
                val scroller = controller.scroller
                if (controller.animating) {
                    // A pending reset restarts the scroller clock at the current animation time.
                    // An endTime of -1 marks that no end has been set, and fraction starts at 0.5.
                    if (controller.needsReset) {
                        controller.needsReset = false
                        val currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = currentAnimationTimeMillis
                        scroller.endTime = -1L
                        scroller.lastTime = currentAnimationTimeMillis
                        scroller.fraction = 0.5f
                    }
                    // Parsed as (endTime set and the clock past endTime plus duration) or
                    // shouldAnimate false. For example, an endTime of 1000 and a duration of 500
                    // stop the fling once the clock passes 1500, while an endTime of -1 never
                    // stops it by time.
                    if (scroller.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.endTime + scroller.duration || !controller.shouldAnimate()) {
                        controller.animating = false
                    } else {
                        // The cancel is sent once per request: needsCancel is cleared first, and
                        // the synthetic event is recycled after the view has handled it.
                        if (controller.needsCancel) {
                            controller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(
                                uptimeMillis,
                                uptimeMillis,
                                MotionEvent.ACTION_CANCEL,
                                0.0f,
                                0.0f,
                                0
                            )
                            view.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        // A lastTime of 0 means the scroller was never started, so no delta can be
                        // measured.
                        if (scroller.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.interpolate(now)
                        val elapsed = now - scroller.lastTime
                        scroller.lastTime = now
                        // The factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 when v is 0 or 1.
                        // For example, v of 0.5, 16 ms elapsed and a scale of 2 scroll 16 × 1 × 2
                        // = 32 px.
                        val scroll = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.scale).toInt()
                        controller.list.scrollListBy(scroll)
                        // Reposting on the next animation frame keeps the fling going until the
                        // stop test above clears animating.
                        view.postOnAnimation(this)
                    }
                }
            }
            20 -> (this.target as Poller).poll()
            21 -> {
                val session = this.target as Session
                synchronized(session.lock) {
                    (session.analytics as Analytics).flush()
                }
            }
            22 -> {
                val holder = this.target as ResultHolder
                // With no result yet, nothing is delivered.
                if (holder.result == null) return
                val resultValue = holder.result
                val value = resultValue.value
                if (value != null) {
                    synchronized(holder) {
                        // The listener list is copied before the loop, and the listeners are still
                        // called while the holder's lock is held.
                        val arrayList = ArrayList(holder.successListeners)
                        val size = arrayList.size
                        for (i in 0 until size) {
                            (arrayList[i] as ResultListener).onResult(value)
                        }
                    }
                } else {
                    val error = resultValue.error
                    synchronized(holder) {
                        val arrayList = ArrayList(holder.failureListeners)
                        // Failure listeners receive the error and the branch returns; the fallback
                        // warning is considered only when none are registered.
                        if (arrayList.isNotEmpty()) {
                            val size = arrayList.size
                            for (i in 0 until size) {
                                (arrayList[i] as ResultListener).onResult(error)
                            }
                            return
                        }
                        // LogCache.messages records the warning text once it has been logged, so
                        // the warning appears at most once while the set keeps that text.
                        val hashSet = LogCache.messages
                        if (!hashSet.contains("Lottie encountered an error but no failure listener was added:")) {
                            Log.w(
                                "LOTTIE",
                                "Lottie encountered an error but no failure listener was added:",
                                error
                            )
                            hashSet.add("Lottie encountered an error but no failure listener was added:")
                        }
                    }
                }
            }
            23 -> {
                val provider = this.target as ViewModelProviderImpl
                // The outer loop returns only when the thread is interrupted. Each reference the
                // queue hands over is passed to release.
                while (true) {
                    try {
                        // Release each reference as the queue hands it over.
                        while (true) {
                            provider.release((provider.queue as ReferenceQueue<*>).remove() as CleanupRef)
                        }
                    } catch (e: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // it is set again before returning.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            24 -> {
                val transport = (this.target as PingTask).transport
                // Any ready state other than 4 is closed with a ping timeout; at 4 this branch
                // does nothing.
                if (transport.readyState != 4) {
                    transport.closeWith("ping timeout", null)
                }
            }
            25 -> {
                val state = (this.target as UpgradeHolder).state
                // Stops without any change when the upgrade has already happened or the
                // transport's ready state is 4.
                if (state.upgraded[0] || 4 == state.transport.readyState) {
                    return
                }
                Transport.messageQueue.fine("changing transport and sending upgrade packet")
                // Cleanup runs before the transport switch. Then an upgrade packet is posted to
                // the candidate through the Dispatcher, and the upgrade event is emitted.
                state.cleanups[0].run()
                Transport.handleUpgrade(state.transport, state.candidates[0])
                val packets = arrayOf<Packet<String>>(Packet("upgrade", null))
                val candidate = state.candidates[0]
                Dispatcher.post(TaskItem(candidate, 9, packets))
                state.transport.emit("upgrade", state.candidates[0])
                // The candidate slot and the upgrading flag are both cleared before process() runs
                // on the transport.
                state.candidates[0] = null
                val transport = state.transport
                transport.upgrading = false
                transport.process()
            }
            26 -> (target as Connector).disconnect()
            27 -> {
                val channel = ((target as ProxyAdapter).target as Connector).channel
                // The message passed to accept starts with the runtime class name of the channel.
                channel.accept("${channel.javaClass.name} disconnecting because it was signed out.")
            }
            // Delivers a Result built with code 4 to the service's callbacks.
            28 -> (this.target as Service).callbacks.deliver(Result(4))
            else -> throw NullPointerException()
        }
    }

    private companion object {
        // Marks a playing time that is not known.
        const val TIME_UNSET = -9223372036854775807L
    }
}
