/*
 * Runs one of many small deferred actions behind a single `Function0`, picking the branch from
 * `caseId`. `target` and `payload` are untyped. Each branch casts them to the types it expects,
 * then forwards the work to them. Most branches return `Unit`. Branches 9, 16 and 18 return a
 * computed value instead: an `IntOffset`, a two-element list, or a Boolean. No state is kept
 * between calls, so one instance can be invoked repeatedly, and each call repeats the same side
 * effects.
 */
package app.dispatch10

import ai.generation.VideoItem
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.media3.exoplayer.ExoPlayer
import app.aihistory.state.HistoryRequest
import app.aihistory.state.ShowConfirmDeleteDialogAction
import app.base.BaseViewModel
import app.channel.Channels
import app.closing.CloseHandler
import app.closing.Closeable2
import app.compat.ActivityOptionsHelper
import app.coroutine.CoroutineLauncher
import app.coroutine.blocks.SuspendBlock
import app.events.Event
import app.flow.BillingViewModel
import app.flow.SocketFlow
import app.layout2.LambdaDispatcher2
import app.logging.AppLog
import app.measure.Constraints
import app.paywall.AlertConfig
import app.paywall.launcher.PaywallLauncher
import app.project.convert.ProjectManager
import app.projects3.Api
import app.realtime.CloseReason
import app.resources.LoadState
import app.resources.ResourceCache
import app.resources.ResourceKey
import app.resources.callbacks.LoadCallback
import app.session2.SessionSource
import app.session.args.ActionArgs
import app.socket.SendTask
import app.stock.StockItem
import app.templates.duration.DurationState
import app.thread.ThreadPoster
import app.timeline.TimelineItem
import app.ui.actions.ActionAdapter
import app.ui.core.ComposeUtils
import app.ui.density.IntOffset
import app.util.Lists
import app.videos.Editor
import app.videos.ProjectIdentity
import app.videos.ProjectRef
import app.viewmodel.ScopedViewModel
import app.webview.WebViewNavigator
import com.lanrovo.design.view.AspectRatioView
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.design.view.SortByView
import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import com.lanrovo.jalvomex.R
import constraints.NetworkController
import constraints.NetworkRequestConstraints
import constraints.controller.ConstraintListener
import constraints.controller.TrackerHolder
import constraints.logging.WorkLogger
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The pairing of `caseId` with argument types is enforced only by casts, so a mismatched `target`
 * or `payload` fails with `ClassCastException` when `invoke` runs, not at construction.
 */
class ActionRunner(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
    @JvmField val payload: Any?
) : Function0<Any?> {

    /**
     * Swaps the argument order so the `TextClassification` becomes `target` and the `Context`
     * becomes `payload`, fixing `caseId` at 11.
     */
    constructor(payload: Context, target: TextClassification) : this(target, 11, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Both casts must succeed: the object has to be an `AlertConfig` and also a
                // `PaywallLauncher`.
                val config = target as AlertConfig
                val context = payload as Context
                (config as PaywallLauncher).launch(context)
                return Unit
            }
            1 -> {
                val viewModel: BaseViewModel = target as ScopedViewModel
                val historyItem = (payload as HistoryRequest as ShowConfirmDeleteDialogAction).historyItem
                // Starts a coroutine in the view model's own scope that carries the history item
                // taken from the dialog action.
                CoroutineLauncher.launch(viewModel.scope(), null, null, SuspendBlock(viewModel, historyItem, null, 28), 3)
                return Unit
            }
            2 -> {
                val fragment = target as TemplateFiltersFragment
                val durationState = payload as DurationState
                // Every filter view is reset first. Saved values are restored afterwards only when
                // a filter is selected, so with no selection the views stay at their defaults.
                val binding = fragment.binding
                (binding.typeView as TemplateTypeView).reset()
                (binding.sortByView as SortByView).reset()
                (binding.sortContainer as AspectRatioView).reset()
                (binding.resetView as DurationFilterView).resetButtonStyles()
                (binding.resetView as DurationFilterView).resetSecondsButtons()
                // The duration seek bar is hidden unconditionally, even when a filter is reapplied
                // below.
                val durationSeekBarLayout = (binding.resetView as DurationFilterView).findViewById<View>(R.id.durationSeekBarLayout)
                durationSeekBarLayout.visibility = View.GONE
                val filter = fragment.viewModel.selectedFilter.value
                if (filter != null) {
                    // A null start or end in the duration state restores as 0. For example, start
                    // null and end 30 gives progress 0 to 30. The range is then set only if both
                    // the filters state and its duration are non-null.
                    fragment.applyFilter(filter)
                    (binding.resetView as DurationFilterView).setStartProgress(durationState.start ?: 0)
                    (binding.resetView as DurationFilterView).setEndProgress(durationState.end ?: 0)
                    val filtersState = fragment.viewModel.filtersState.value
                    if (filtersState != null) {
                        val duration = filtersState.duration
                        if (duration != null) {
                            fragment.setCurrentDurationRange(duration)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val socketFlow = target as SocketFlow
                val api = payload as Api
                AppLog.instance.debug("Closing the flow and disconnecting the socket.")
                // The close reason is offered to the flow's channel before the send manager's task
                // is posted, so flow collectors are told to close ahead of the socket work.
                Channels.offer(socketFlow, CloseReason)
                val sendManager = api.sendManager
                ThreadPoster.post(SendTask(sendManager, 1))
                return Unit
            }
            4 -> {
                val navigator = target as WebViewNavigator
                val type = payload as MyFilesType
                navigator.evaluateScript(type.script)
                return Unit
            }
            5 -> {
                val request = target as LambdaDispatcher2
                val connectivityManager = payload as ConnectivityManager
                // Removal, the emptiness check and the unregister all happen under one lock.
                // Another request therefore cannot register in between and find the shared
                // callback already gone.
                synchronized(NetworkController.lock) {
                    val requests = NetworkController.requests
                    requests.remove(request)
                    // The shared callback is dropped once its last request is gone
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(
                            NetworkRequestConstraints.TAG,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(NetworkController.callback)
                        // Resetting these fields means the next registration starts from no known
                        // network state rather than a stale one.
                        NetworkController.isRegistered = false
                        NetworkController.lastState = null
                        NetworkController.isAvailable = false
                    }
                }
                return Unit
            }
            6 -> {
                val callback = target as (Event) -> Any?
                val event = payload as Event
                callback.invoke(event)
                return Unit
            }
            7 -> {
                val holder = target as TrackerHolder
                val listener = payload as ConstraintListener
                val tracker = holder.tracker
                synchronized(tracker.lock) {
                    // `stopTracking` runs only when this call actually removed the listener and
                    // none remain. Removing a listener that is already absent never stops the
                    // tracker.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            8 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val block = payload as () -> Any?
                ref.element = block.invoke()
                return Unit
            }
            9 -> {
                val source = target as SessionSource
                val constraints = payload as () -> Constraints
                // The constraints are produced lazily by the supplier at call time. The measured
                // result is rounded and returned as an `IntOffset`, not `Unit`.
                val rounded = ComposeUtils.roundPackedOffset(source.measureWidth(constraints.invoke()))
                return IntOffset(rounded)
            }
            10 -> {
                val handler = target as CloseHandler
                val closeable2 = payload as Closeable2
                handler.onClose.invoke(closeable2)
                return Unit
            }
            11 -> {
                val context = payload as Context
                val textClassification = target as TextClassification

                val pendingIntent = PendingIntent.getActivity(
                    context,
                    textClassification.text?.hashCode() ?: 0,
                    textClassification.intent,
                    PendingIntent.FLAG_IMMUTABLE or
                            PendingIntent.FLAG_UPDATE_CURRENT
                )
                // On API 34 and above the send carries options that allow the activity to start
                // from the background, and a cancelled intent is only logged. Below 34 no
                // exception is caught here, so a `CanceledException` propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            ActivityOptionsHelper.allowBackgroundStart(
                                ActivityOptions.makeBasic()
                            ).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + pendingIntent + " error: " + e
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            12 -> {
                val adapter = target as ActionAdapter
                val actionArgs = payload as ActionArgs
                adapter.invoke(actionArgs.first, actionArgs.second)
                return Unit
            }
            13 -> {
                val cache = target as ResourceCache
                val resourceKey = payload as ResourceKey
                // The cached resource and its state are cleared before loading. `load` therefore
                // sees the key as unloaded and fetches it again instead of reusing the old entry.
                cache.resources[resourceKey] = null
                cache.states[resourceKey] = LoadState.UNLOADED
                cache.load(resourceKey, LoadCallback(11))
                return Unit
            }
            14 -> {
                val billingViewModel = target as BillingViewModel
                billingViewModel.handle(payload)
                return Unit
            }
            15 -> {
                val editor = target as Editor
                val projectRef = payload as ProjectIdentity as ProjectRef
                val id = projectRef.id
                val projectManager = editor.projectManager
                // The project directory is `filesDir/projects/<id>`; an id of 42 deletes
                // `filesDir/projects/42` with all its contents. Reloading afterwards rebuilds the
                // manager's list from what is left on disk.
                projectManager.context.filesDir.let {
                    val projectsDir = File(it, "projects")
                    ProjectManager.deleteRecursively(
                        File(
                            projectsDir,
                            id.toString()
                        )
                    )
                }
                projectManager.reloadProjects()
                return Unit
            }
            16 -> {
                val fragment = target as StockListFragment
                val stockItem = payload as StockItem
                // Returns a two-element list of the fragment's stock type followed by the item,
                // not `Unit`.
                return Lists.of(arrayOf<Any?>(fragment.stockType, stockItem))
            }
            17 -> {
                val callback = target as (Double) -> Any?
                val timelineItem = payload as TimelineItem
                // The item's duration is converted to `Double` before the callback receives it.
                callback.invoke(timelineItem.duration.toDouble())
                return Unit
            }
            18 -> {
                val items = target as List<*>
                val item = payload as VideoItem
                // Returns true when any list element has the same id as the item, and false for an
                // empty list or no match. For example, ids [3, 7] with item id 7 gives true. Every
                // element must be a `VideoItem`, or the cast throws.
                if (items.isEmpty()) {
                    return false
                }
                val it = items.iterator()
                while (true) {
                    if (it.hasNext()) {
                        if ((it.next() as VideoItem).id == item.id) {
                            return true
                        }
                    } else {
                        break
                    }
                }
                return false
            }
            else -> {
                // Any `caseId` outside 0–18 lands here. The player is paused before the action
                // runs, so the action always sees a paused player.
                val player = target as ExoPlayer
                val action = payload as () -> Any?
                player.pause()
                action.invoke()
                return Unit
            }
        }
    }
}
