/*
 * Runs one of three jobs chosen by runnableType, reusing value, flag and target as different typed
 * arguments in each branch. Type 0 treats them as a Context, a proxy switch and a
 * CompletionCallback, and sets the app's notification delegate. Type 1, which the secondary
 * constructor always selects, moves a RecyclerView toward the last item of a MyMediaFragment's
 * adapter. Any other type drains a QueueRunner's pending tasks and then runs a final PendingTask.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.QueueRunner
import app.coroutine.NotificationDelegates
import com.lanrovo.redwood.media.view.MyMediaFragment
import java.util.ArrayDeque
import callbacks.CompletionCallback
import jobs.PendingTask
import storage.StringResources

class DispatchRunnable(
    val value: Any?,
    val flag: Boolean,
    val target: Any?,
    val runnableType: Int
) : Runnable {

    /**
     * Fixes runnableType to 1 and passes the fragment as value and the view as target, so callers
     * cannot mismatch the casts in run.
     */
    constructor(
        flag: Boolean,
        fragment: MyMediaFragment,
        view: RecyclerView
    ) : this(fragment, flag, view, 1)

    override fun run() {
        if (runnableType != 0) {
            if (runnableType != 1) {
                val queueRunner = value as QueueRunner
                val skipIfStopped = flag
                val finalTask = target as PendingTask
                try {
                    synchronized(queueRunner.lock) {
                        // A stopped runner with skipIfStopped set returns here, so neither the
                        // queued tasks nor finalTask run.
                        if (queueRunner.isStopped && skipIfStopped) {
                            return
                        }
                    }
                    // Runs every queued task, then the final one
                    while (true) {
                        // The lock is held only while polling, not while a task runs, so a running
                        // task can touch the runner without deadlocking on its lock.
                        val next = synchronized(queueRunner.lock) {
                            (queueRunner.pendingTasks as ArrayDeque<*>).poll() as PendingTask?
                        }
                        if (next == null) {
                            finalTask.run()
                            return
                        }
                        next.run()
                    }
                } catch (e: Exception) {
                    // An exception from any task stops the loop: tasks still in the deque stay
                    // queued and finalTask does not run.
                    queueRunner.onError(e)
                }
                return
            }
            val scrollToEnd = flag
            val mediaFragment = value as MyMediaFragment
            val recyclerView = target as RecyclerView

            // When scrollToEnd is false this branch does nothing.
            if (scrollToEnd) {
                val adapter = mediaFragment.selectedMediaAdapter
                val itemCount = adapter.itemCount()
                // An empty adapter gives pos -1, which is still passed on below.
                val pos = itemCount - 1
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val visiblePosition = layoutManager.V0()
                    // With 10 items, 5 from V0 is below 8 and m0(9) is called, while 8 or 9 leads
                    // to j0(9); a manager that is not a LinearLayoutManager skips both.
                    if (visiblePosition < itemCount - 2) {
                        recyclerView.m0(pos)
                    } else {
                        recyclerView.j0(pos)
                    }
                }
            }
            return
        }

        val context = value as Context
        val isProxyEnabled = flag
        val completionCallback = target as CompletionCallback
        try {
            // Only a call whose Binder caller uid is this app's own uid changes the delegate; any
            // other caller just gets the error logged.
            if (Binder.getCallingUid() != context.applicationInfo.uid) {
                Log.e(
                    "FirebaseMessaging",
                    "error configuring notification delegate for package " + context.packageName
                )
            } else {
                val prefs = StringResources.getPreferences(context)
                val edit = prefs.edit()
                // The initialized flag is saved before the delegate is changed.
                edit.putBoolean("proxy_notification_initialized", true)
                edit.apply()

                val notificationManager = context.getSystemService(NotificationManager::class.java)
                if (isProxyEnabled) {
                    NotificationDelegates.enableProxy(notificationManager)
                } else if ("com.google.android.gms" == notificationManager.getNotificationDelegate()) {
                    NotificationDelegates.disableProxy(notificationManager)
                }
            }
        } finally {
            // Being in finally, the callback completes with null on every path: uid mismatch,
            // success, or an exception thrown above.
            completionCallback.complete(null as Void?)
        }
    }
}
