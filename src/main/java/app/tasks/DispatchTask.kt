/*
 * Runs one of many small deferred jobs through a single Runnable: the constructor's taskId picks a
 * branch of run(), and that branch casts payload to the type it needs, so a mismatched pair fails
 * with a ClassCastException. Most branches are short UI callbacks, such as finishing an activity,
 * dismissing a dialog, settling a bottom sheet or showing the soft keyboard. A few carry real
 * logic: draining a task queue, flushing and retrying stored analytics events, refreshing remote
 * config, auto-scrolling a dragged item, and expiring a stored app set ID. Branches 13, 22 and 27
 * hand this same object to a view or drawable scheduler, so one instance can be reposted and run
 * again. The flush branch (17) passes itself into each RetryTask it starts, and the completion
 * branch (16) reaches the sender through that parent, sharing a Semaphore and counters with the
 * flush.
 */
package app.tasks

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.lifecycle.v_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import billing.BillingClient
import billing.BillingConstants
import billing.BillingHandler
import callbacks.CombineTask
import callbacks.DelayedTask
import com.bumptech.glide.n_2
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.ads.vh_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import core.DeliveryTask
import core.SettingsGate
import core.TaskHolder
import diagnostics.DebugLog
import futures.TaskCombiner
import graphics.AnimatedDrawable
import identity.IdStore
import json.JsonObject
import loading.Loader
import org.json.JSONException
import app.nativeload.BillingListener
import platform.TouchDispatcher
import providers.CredentialsProvider
import scheduling.TaskQueue
import screens.ActivityHost
import screens.HostActivity
import ui.scroll.FadeAnimator
import ui.scroll.ScrollCalculator
import settings.FetchScheduler
import sheets.SheetHelper
import app.playback.events.EventStore
import ads.identity.core.AdPolicy
import ads.identity.core.ContextHolder
import ads.identity.core.DatabaseHelper
import ads.identity.core.EventBundle
import ads.identity.core.EventParams
import ads.identity.core.EventSender
import ads.identity.core.Payload
import ads.identity.core.RetryTask
import ads.identity.core.SdkInstance
import ads.identity.core.SdkUtils
import ads.identity.core.SingularSession
import util.ColorUtils
import app.widget.DrawableView
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * taskId selects the branch of run(); payload is the one object that branch casts and uses, and it
 * is nullable only where the branch casts to a nullable type (branch 14).
 */
class DispatchTask(
    val taskId: Int,
    val payload: Any?
) : Runnable {

    /** Runs queued tasks on the current thread until none is ready, naming the thread after each task. */
    private fun runQueuedTasks() {
        // The queue's lock guards both executeCount and nextTask; a null from nextTask means no
        // task is ready, and the method then returns before it touches the thread name.
        val runner = payload as TaskQueue
        var task = synchronized(runner) {
            runner.executeCount++
            runner.nextTask()
        } ?: return
        val thread = Thread.currentThread()
        // The original name is kept so that the finally block can restore it however the loop
        // ends.
        val oldName = thread.name
        try {
            while (true) {
                thread.name = task.name
                val log = runner.logger
                val queue = task.group!!
                val isLoggable = log.isLoggable(Level.FINE)
                // Time is measured only when FINE logging is on; otherwise startNs stays -1 and is
                // never read.
                val startNs = if (isLoggable) System.nanoTime() else -1L
                if (isLoggable) {
                    ColorUtils.log(log, task, queue, "starting")
                }

                // The value returned by runOnce is passed on to afterRun. A throwable is logged
                // with its elapsed time when logging is on, then rethrown to the outer handler.
                val runDelayNs = try {
                    task.runOnce()
                } catch (t: Throwable) {
                    if (isLoggable) {
                        ColorUtils.log(log, task, queue, "failed a run in ${ColorUtils.formatDuration(System.nanoTime() - startNs)}")
                    }
                    throw t
                }
                if (isLoggable) {
                    ColorUtils.log(log, task, queue, "finished run in ${ColorUtils.formatDuration(System.nanoTime() - startNs)}")
                }

                // afterRun and the next lookup share one lock hold, so the finished task is
                // recorded before another is picked; a null from nextTask ends the loop.
                task = synchronized(runner) {
                    TaskQueue.afterRun(runner, task, runDelayNs, true)
                    runner.nextTask()
                } ?: return
            }
        } catch (t: Throwable) {
            // On failure, the current task goes to afterRun with -1 and false, unlike the success
            // call's true, and the throwable still propagates.
            synchronized(runner) {
                TaskQueue.afterRun(runner, task, -1L, false)
            }
            throw t
        } finally {
            thread.name = oldName
        }
    }

    /** Drops a sent event from the pending events and the send id store, then signals its completion. */
    private fun completeRetryTask() {
        try {
            // parentTask is the flush-branch DispatchTask whose payload is the EventSender. The
            // sent key is removed from its pending map and then, under the generator's lock, from
            // the send id store.
            val task = payload as RetryTask
            ((task.parentTask as DispatchTask).payload as EventSender).pendingEvents.remove(task.eventKey)
            val generator = ((task.parentTask as DispatchTask).payload as EventSender).sendIdGenerator
            val key = task.eventKey
            synchronized(generator) {
                generator.store.remove(key)
            }
            (task.sentCount as AtomicInteger).incrementAndGet()
        } catch (t: Throwable) {
            // If logging the failure throws as well, the permit is released before rethrowing, so
            // the waiting flush does not sit until its timeout.
            try {
                SdkUtils.logException(t)
            } catch (t2: Throwable) {
                ((payload as RetryTask).doneSignal as Semaphore).release()
                throw t2
            }
        }
        ((payload as RetryTask).doneSignal as Semaphore).release()
    }

    /**
     * Starts a config fetch only when the scheduler allows one. While the cached backoff end time
     * lies ahead it just schedules a retry; otherwise it fetches an id and a token together and
     * hands both results to follow-up tasks on the scheduler's executor.
     */
    private fun refreshConfig() {
        val scheduler = payload as FetchScheduler
        // The permission check and setting fetchInProgress happen under one lock hold, so two
        // concurrent callers cannot both see the fetch as allowed and start one.
        val fetchAllowed = synchronized(scheduler) {
            val allowed = scheduler.isFetchAllowed()
            if (allowed) {
                synchronized(scheduler) {
                    scheduler.fetchInProgress = true
                }
            }
            allowed
        }
        if (!fetchAllowed) {
            return
        }
        val config = scheduler.configCache.load()
        val currentTimeMillis = System.currentTimeMillis()
        // For example, if backoffEndTime is one minute from now, Date(now).before(it) is true and
        // only scheduleRetry runs.
        if (Date(currentTimeMillis).before(config.backoffEndTime)) {
            scheduler.scheduleRetry()
            return
        }
        val provider = scheduler.credentialsSource as CredentialsProvider
        val idResult = provider.fetchId()
        val tokenResult = provider.fetchToken()
        // whenAll completes after both results finish. The continuation and the completion handler
        // each receive the scheduler, the constants 3 and 6, and the results they combine.
        val combined = TaskCombiner.whenAll(arrayOf(idResult, tokenResult))
            .continueWith(scheduler.executor, CombineTask(scheduler, idResult, tokenResult, 3))
        TaskCombiner.whenAll(arrayOf(combined)).onComplete(scheduler.executor, DelayedTask(scheduler, 6, combined))
    }

    override fun run() {
        // Any id not listed below falls through to the else branch, which expects a
        // SearchAutoComplete payload.
        when (taskId) {
            0 -> (payload as StateHolder).setState(0)
            1 -> (payload as StyleChildFragment).run {
                if (o0 != null) {
                    requireBinding().styleList.l0(-1, 0, false)
                }
            }
            2 -> (payload as ActivityHost).run { if (finishPending) activity.finish() }
            3 -> (payload as HostActivity).onDelayedRun()
            4 -> (payload as TextInputLayout).y.M.run { performClick(); jumpDrawablesToCurrentState() }
            5 -> Thread.currentThread().let { (payload as v_2).K() }
            6 -> (payload as SettingsGate).run {
                // Work starts only when the gate is enabled, the content hash is not yet both
                // computed and uploaded, and the value read from vh_2.b is true.
                if (enabled && (!isHashComputed() || !isHashUploaded()) && vh_2.b.n() as Boolean) {
                    synchronized(lock) {
                        if (Looper.getMainLooper() != null) {
                            // The hash thread is created lazily, once, and reused on later runs.
                            if (hashThread == null) {
                                hashThread = nd_2()
                            }
                            val thread = hashThread
                            // Setting g under the y lock means start is called at most once per
                            // thread object; a second run only logs and skips the start.
                            val alreadyStarted = synchronized(thread.y) {
                                if (thread.g) {
                                    DebugLog.debug("Content hash thread already started, quitting...")
                                    true
                                } else {
                                    thread.g = true
                                    false
                                }
                            }
                            if (!alreadyStarted) {
                                thread.start()
                            }
                            DebugLog.info("start fetching content...")
                        }
                    }
                }
            }
            7 -> (payload as SheetHelper).run {
                isPosted = false
                // The sheet keeps settling toward targetState while its drag helper still reports
                // motion; otherwise, if N is 2, targetState is applied directly.
                val sheetBehavior = behavior as BottomSheetBehavior<*>
                val dragHelper = sheetBehavior.O
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle(targetState)
                } else if (sheetBehavior.N == 2) {
                    sheetBehavior.J(targetState)
                }
            }
            // Scroll state 0 is ViewPager's idle state, and it is set before p() is called.
            8 -> (payload as ViewPager).run { setScrollState(0); p() }
            9 -> (payload as Dialog).dismiss()

            10 -> runQueuedTasks()
            11 -> (payload as n_2).run {
                y.h(this)
            }
            12 -> (payload as Loader).run {
                updatePending = false
                update()
            }
            13 -> (payload as AnimatedDrawable).run {
                // The drawable unschedules this runnable before invalidating, so the same
                // DispatchTask is not left queued as a callback on it.
                unscheduleSelf(this@DispatchTask)
                invalidateSelf()
            }
            14 -> {
                try {
                    val instance = payload as SdkInstance?
                    if (instance != null && instance.credentials != null) {
                        // Nothing further is done once the instance is ready.
                    }
                } catch (t: Throwable) {
                    SdkUtils.logException(t)
                }
            }
            15 -> {
                // Work happens only after the SDK is initialized and while the device reports a
                // connected network; otherwise the stored event stays for a later run.
                if (SdkInstance.instance.initialized) {
                    val holder = payload as ContextHolder
                    val cm = holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = cm.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        try {
                            val repository = holder.repository
                            // Only the head of the store is read, under the repository lock. The
                            // store does not change until that payload is decoded and judged
                            // sendable.
                            val json = synchronized(repository) { repository.store.peek() }
                            if (json != null) {
                                val value = Payload.fromJson(json)
                                // For a sendable head event, its prefs key "rc-" plus the event id
                                // is removed and committed, the first database row is deleted
                                // under the repository lock, and sendPending then runs.
                                if (value.shouldSend(SdkInstance.instance)) {
                                    holder.context.getSharedPreferences("pref_retry_count", 0)
                                        .edit().remove("rc-" + value.getId().toString()).commit()
                                    synchronized(repository) {
                                        val db = (repository.store.helper as DatabaseHelper).writableDatabase
                                        try {
                                            EventStore.deleteFirst(db)
                                        } finally {
                                            // The writable database is closed even if the delete
                                            // throws.
                                            db.close()
                                        }
                                    }
                                    holder.sendPending()
                                }
                            }
                        } catch (s: Throwable) {
                            // Any failure in decoding, prefs or database work is logged and not
                            // rethrown.
                            SdkUtils.logException(s)
                        }
                    }
                }
            }
            16 -> completeRetryTask()
            17 -> {
                // Sends every pending event older than the latest send id and records the flush time once all were sent.
                val sender = payload as EventSender
                // The two flags record which semaphores are already released, so each handler
                // below releases them at most once.
                var idReleased = false
                var flushReleased = false
                try {
                    try {
                        // Both locks are held while the next send id is taken. A failed acquire is
                        // only logged and the flush goes on.
                        sender.flushLock.acquire()
                        sender.idLock.acquire()
                    } catch (t: Throwable) {
                        SdkUtils.logException(t)
                    }
                    // lastSendId is the cut-off. For example, if nextId returns 7, pending keys
                    // with send_id 3 or 6 are sent now, and a key with 7 waits for a later flush.
                    sender.lastSendId = sender.sendIdGenerator.nextId()
                    sender.idLock.release()
                    idReleased = true
                    sender.pendingEvents.size
                    val service = Executors.newSingleThreadExecutor()
                    // Keys are copied to an array before filtering, so removals made while this
                    // loop runs do not affect it.
                    val allKeys = sender.pendingEvents.keys.toTypedArray()
                    val dueKeys = LinkedList<String>()
                    for (key in allKeys) {
                        if (JsonObject(key).getLong("send_id") < sender.lastSendId) {
                            dueKeys.add(key)
                        }
                    }
                    val keys = dueKeys.toTypedArray()
                    // doneSignal starts with no permits. Each RetryTask, or each failed submit,
                    // releases one, and queuedCount says how many the wait must collect.
                    val doneSignal = Semaphore(0, true)
                    val sentCount = AtomicInteger(0)
                    val queuedCount = AtomicInteger(0)
                    for (key in keys) {
                        // A key that is gone from the map since the snapshot is skipped and not
                        // counted.
                        val event = sender.pendingEvents[key] ?: continue
                        queuedCount.incrementAndGet()
                        val lastFlush = sender.context.getSharedPreferences("batch_send_id", 0)
                            .getLong("pref-admon-last-flush-timestmap", 0L)
                        val now = SdkUtils.clock.now()
                        // tsls is the milliseconds since the last recorded flush, or 0 when none
                        // is stored. For example, a last flush of 1000 and a now of 4000 give
                        // "3000".
                        event.put("tsls", (if (lastFlush > 0L) now - lastFlush else 0L).toString())
                        event.toString()
                        try {
                            // Each event gets its own single-thread executor. It is shut down
                            // right after submitting, which lets the RetryTask finish and then
                            // ends that thread; service is handed to the task alongside.
                            val executor = Executors.newSingleThreadExecutor()
                            executor.execute(RetryTask(this, event, key, service, sentCount, doneSignal))
                            executor.shutdown()
                        } catch (t: Throwable) {
                            SdkUtils.logException(t)
                            // If submitting fails, a permit is released in the task's place, so
                            // the wait below still counts this event.
                            doneSignal.release()
                        }
                    }
                    try {
                        // Waits up to 60 seconds for one permit per queued event. After the wait,
                        // success is judged from sentCount, not from tryAcquire's return value.
                        doneSignal.tryAcquire(queuedCount.get(), 60L, TimeUnit.SECONDS)
                        service.shutdown()
                        val queued = queuedCount.get()
                        val sent = sentCount.get()
                        // The flush time is stored only when at least one event was queued and
                        // every one was counted as sent. For example, 3 queued and 2 sent leave
                        // the old timestamp in place.
                        if (queued != 0 && sent == queued) {
                            try {
                                val now = SdkUtils.clock.now()
                                val context = sender.context
                                try {
                                    val editor = context.getSharedPreferences("batch_send_id", 0).edit()
                                    editor.putLong("pref-admon-last-flush-timestmap", now)
                                    editor.commit()
                                } catch (t: Throwable) {
                                    SdkUtils.logException(t)
                                }
                            } catch (t: Throwable) {
                                SdkUtils.logException(t)
                            }
                        }
                    } catch (t: Throwable) {
                        try {
                            SdkUtils.logException(t)
                        } catch (t2: Throwable) {
                            sender.flushLock.release()
                            flushReleased = true
                            throw t2
                        }
                    }
                    sender.flushLock.release()
                    flushReleased = true
                } catch (t: Throwable) {
                    // On an unexpected failure, flushLock is released unless that was already
                    // done, and idLock is released after this handler.
                    if (!flushReleased) {
                        sender.flushLock.release()
                    }
                    try {
                        SdkUtils.logException(t)
                    } catch (t2: Throwable) {
                        if (!idReleased) {
                            sender.idLock.release()
                        }
                        throw t2
                    }
                }
                // This also runs on the normal path, but idLock is normally released right after
                // the id is taken, so it only matters when a failure came before that.
                if (!idReleased) {
                    sender.idLock.release()
                }
            }
            18 -> ((payload as TaskHolder).target as SdkInstance).eventQueue.drain()
            19 -> {
                val holder = payload as ow_2
                val currSeconds = holder.b
                // holder.b serves both as the bundle's constructor argument and, below, as the
                // value from which the session start is subtracted.
                val builder = EventBundle(currSeconds)
                val sdk = SdkInstance.instance
                val startTime = sdk.session.startTime
                val params = EventParams()
                params.put("n", holder.c as String?)
                var extra = holder.d as String?
                try {
                    // extra always ends up carrying is_revenue_event. An empty value becomes
                    // {"is_revenue_event":false}; a missing, unreadable or false key gets false
                    // written in; and a true value is kept as given.
                    if (SdkUtils.isEmpty(extra)) {
                        val extraJson = JsonObject()
                        extraJson.put("is_revenue_event", false)
                        extra = extraJson.toString()
                    } else {
                        val extraJson = JsonObject(extra)
                        var isRevenueEvent = false
                        try {
                            isRevenueEvent = extraJson.getBoolean("is_revenue_event")
                        } catch (e: Exception) {
                        }
                        if (!isRevenueEvent) {
                            extraJson.put("is_revenue_event", false)
                            extra = extraJson.toString()
                        }
                    }
                    // A JSONException raised in this block skips only the e parameter; the other
                    // parameters are still added.
                    params.put("e", extra)
                } catch (e: JSONException) {
                }
                // For example, holder.b of 5000 and a start time of 2000 give (5000 - 2000) *
                // 0.001, written as "3.0".
                params.put("t", ((currSeconds - startTime) * 0.001).toString())
                params.put("s", startTime.toString())
                // The session sequence is pre-incremented, so if the counter starts at 0, the
                // first event gets "1".
                params.put("seq", (++sdk.session.sequence).toString())
                params.put("a", sdk.credentials.apiKey)
                params.addSdkInfo(sdk, false)
                params.put("av", sdk.appInfo.appVersion)
                params.put("sdk", sdk.appInfo.sdkVersion)
                params.put("custom_user_id", sdk.appInfo.customUserId)
                builder.putAll(params)

                // With a valid bundle and a sender instance, the session policy decides two flags,
                // using the defaults when no policy is set. Without a valid bundle or a sender,
                // the bundle is only placed on the local event queue.
                if (builder.isValid() && EventSender.getInstance() != null) {
                    EventSender.getInstance()?.run {
                        val config = SingularSession.get().policy.run {
                            if (this != null) allowsImmediateSend() else AdPolicy.defaults().allowsImmediateSend()
                        }
                        val stopRetries = SingularSession.get().policy.run {
                            if (this != null) allowsQueueing() else AdPolicy.defaults().allowsQueueing()
                        }
                        // When both flags hold, the bundle is also queued locally as a Payload. A
                        // DeliveryTask then receives both flags either way, on its own
                        // single-thread executor.
                        if (config && stopRetries && builder.isValid()) {
                            try {
                                val eventOb = Payload.fromJson(builder.toJson())
                                SdkInstance.instance.eventQueue.enqueue(eventOb)
                            } catch (e: Throwable) {
                                SdkUtils.logException(e)
                            }
                        }
                        try {
                            val executor = Executors.newSingleThreadExecutor()
                            executor.execute(DeliveryTask(this, builder, config, stopRetries))
                            executor.shutdown()
                        } catch (t: Throwable) {
                            SdkUtils.logException(t)
                        }
                    }
                } else {
                    SdkInstance.instance.eventQueue.enqueue(builder)
                }
            }
            20 -> refreshConfig()
            // The fade runs from the current animated value down to 0 over 500 ms. State 1 is
            // cancelled first, state 2 goes straight on, and any other state returns without
            // change; state 3 is set before the restart.
            21 -> (payload as FadeAnimator).run {
                val valueAnimator = animator
                val state = animationState
                if (state == 1) {
                    valueAnimator.cancel()
                } else if (state != 2) {
                    return
                }
                animationState = 3
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.duration = 500
                valueAnimator.start()
            }
            22 -> (payload as ScrollCalculator).run {
                // Auto-scroll step for a dragged item: it measures how far the item overhangs the
                // padded edges, asks edgeScroller for a scroll amount, and reposts itself each
                // animation frame while scrolling is needed.
                if (selected != null) {
                    val now = System.currentTimeMillis()
                    val l = dragScrollStartTime
                    // Long.MIN_VALUE means auto-scroll has not started, which gives dt 0;
                    // otherwise dt is the time since the first scrolling frame.
                    val dt = if (l == Long.MIN_VALUE) 0L else now - l
                    val layoutManager = recyclerView.layoutManager
                    if (tmpRect == null) {
                        tmpRect = Rect()
                    }

                    // tmpRect is filled through layoutManager.d for the dragged view before its
                    // edges are used below.
                    layoutManager.d(tmpRect, selected.itemView)
                    val dxInPx = if (layoutManager.e()) {
                        val dx = (selectedStartX + dX).toInt()
                        // left is the item's left edge less tmpRect.left and the left padding. For
                        // example, dx 10, tmpRect.left 0 and padding 20 give -10, so a leftward
                        // drag scrolls by -10.
                        val left = dx - tmpRect.left - recyclerView.paddingLeft
                        when {
                            dX < 0.0f && left < 0 -> left
                            dX > 0.0f -> {
                                // right is the overhang past the right padding edge and is used
                                // only for a rightward drag. For example, dx 300, width 120,
                                // tmpRect.right 0, view width 420 and padding 20 give 20.
                                val right = dx + selected.itemView.width + tmpRect.right - (recyclerView.width - recyclerView.paddingRight)
                                if (right > 0) right else 0
                            }
                            else -> 0
                        }
                    } else 0

                    val dyInPx = if (layoutManager.f()) {
                        val dy = (selectedStartY + dY).toInt()
                        // The vertical amount mirrors the horizontal one, using top, bottom,
                        // height and the vertical padding, and applies only when layoutManager.f()
                        // is true.
                        val top = dy - tmpRect.top - recyclerView.paddingTop
                        when {
                            dY < 0.0f && top < 0 -> top
                            dY > 0.0f -> {
                                val bottom = dy + selected.itemView.height + tmpRect.bottom - (recyclerView.height - recyclerView.paddingBottom)
                                if (bottom > 0) bottom else 0
                            }
                            else -> 0
                        }
                    } else 0

                    val scrollXDelta = if (dxInPx != 0) {
                        edgeScroller.scrollAmount(recyclerView, selected.itemView.width, dxInPx, dt)
                    } else 0
                    val scrollYDelta = if (dyInPx != 0) {
                        edgeScroller.scrollAmount(recyclerView, selected.itemView.height, dyInPx, dt)
                    } else 0
                    // When no scroll is needed, the start time is reset, so the next drag begins
                    // again with dt 0.
                    if (scrollXDelta == 0 && scrollYDelta == 0) {
                        dragScrollStartTime = Long.MIN_VALUE
                    } else {
                        if (dragScrollStartTime == Long.MIN_VALUE) {
                            dragScrollStartTime = now
                        }
                        recyclerView.scrollBy(scrollXDelta, scrollYDelta)
                        val holder = selected
                        if (holder != null) {
                            moveIfNecessary(holder)
                        }
                        // Any pending scrollRunnable is removed and this task is posted for the
                        // next animation frame. The loop continues until no scroll is needed or
                        // selected becomes null.
                        recyclerView.removeCallbacks(scrollRunnable)
                        recyclerView.postOnAnimation(this@DispatchTask)
                    }
                }
            }
            23 -> (payload as StaggeredGridLayoutManager).K0()
            24 -> {
                val context = (payload as IdStore).context as Context
                val generatedTimeStamp = IdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L)
                // -1 means no last-used time was stored, and then nothing is cleared. Otherwise
                // both entries are removed once that time plus the fixed span has passed.
                val expiryTimeStamp = if (generatedTimeStamp != -1L) generatedTimeStamp + 33696000000L else -1L
                if (expiryTimeStamp != -1L && System.currentTimeMillis() > expiryTimeStamp) {
                    // Each removal is committed synchronously. A false result is logged under the
                    // tag AppSet together with the package name.
                    val test1 = IdStore.getPreferences(context).edit().remove("app_set_id").commit()
                    if (!test1) {
                        val contextName = "AppSet"
                        val packageName = context.packageName.toString()
                        Log.e(
                            contextName,
                            if (packageName.length != 0) "Failed to clear app set ID generated for App ".plus(packageName) else String("Failed to clear app set ID generated for App ".toCharArray())
                        )
                    }
                    // The last-used time is removed from the app_set_id_storage file, opened here
                    // by name, and committed and checked apart from the ID removal.
                    val test2 = context.getSharedPreferences(
                        "app_set_id_storage",
                        Context.MODE_PRIVATE
                    ).edit()
                        .remove(
                            "app_set_id_last_used_time"
                        ).commit()
                    if (!test2) {
                        val contextName = "AppSet"
                        val packageName = context.packageName.toString()
                        Log.e(
                            contextName,
                            if (packageName.length != 0) "Failed to clear app set ID last used time for App ".plus(packageName) else String("Failed to clear app set ID last used time for App ".toCharArray())
                        )
                    }
                }
            }
            25 -> (payload as BillingListener).run {
                // An exception from the listener's disconnect callback is caught and logged, so it
                // does not escape run().
                try {
                    (client as BillingClient).stateListener.onDisconnected()
                } catch (throwable: Throwable) {
                    com.google.android.gms.internal.play_billing.v_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", throwable)
                }
            }
            26 -> (payload as BillingHandler).run {
                val billingClient = client
                billingClient.setConnectionState(0)
                // The same timeout result is logged with code 24 and the operation code and is
                // then delivered, after the connection state is set to 0.
                val result = BillingConstants.TIMEOUT_RESULT
                billingClient.logResult(24, operationCode, result)
                deliver(result)
            }

            27 -> (payload as TouchDispatcher).run {
                // Any other pending post of this task is removed first, and nothing is replayed
                // when no earlier event is stored.
                removeCallbacks(this@DispatchTask)
                val event = previousMotionEvent ?: return@run
                val isMouseEvent = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                val actionMasked = event.actionMasked
                // Replays the last event as a move while the pointer is still down or hovering.
                val stillActive = if (isMouseEvent) {
                    actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
                } else {
                    actionMasked != MotionEvent.ACTION_UP
                }
                if (stillActive) {
                    // Hover enter and hover move are replayed as hover move; any other
                    // still-active action, such as a press or a mouse button move, is replayed as
                    // ACTION_MOVE.
                    val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                        MotionEvent.ACTION_MOVE
                    } else {
                        MotionEvent.ACTION_HOVER_MOVE
                    }
                    sendSimulatedEvent(event, action, lastEventTime, false)
                }
            }
            28 -> (payload as DrawableView).run {
                pendingUpdate = null
                drawableStateChanged()
            }
            else -> (payload as SearchAutoComplete).run {
                // The soft keyboard is requested only while L is true, and L is then set to false,
                // so a repeated run does nothing.
                if (L) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
                    L = false
                }
            }
        }
    }
}
