/*
 * Runs one of many small, unrelated tasks chosen by an integer type code, so one Runnable class
 * can be posted wherever a Runnable is accepted. The constructor stores a target, a type and a
 * payload. run() casts the target and payload to what that type's branch expects and performs the
 * action once, keeping no other state. Codes 0 to 16 each have their own branch, and every other
 * code writes the payload string to a frame logger. A target or payload of the wrong type for its
 * code fails with ClassCastException when run() casts it.
 */
package app.imagepipeline

import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.google.android.gms.internal.ads.jg1
import com.google.android.gms.internal.ads.lm_2
import com.lanrovo.redwood.timeline.ContextMenuLayout
import com.lanrovo.lanrovo.RedwoodFragment
import common.Empty
import components.LazySet
import components.OptionalProvider
import exoplayer.AnalyticsEvent
import exoplayer.PlayerListener
import exoplayer.VideoSizeEvent
import framelog.FrameLogger
import futures.FutureHolder
import app.media.compose.GiphySearchView
import glview.VideoSurfaceView
import inject.Provider
import launcher.WorkLauncher
import media.VideoSize
import mediasource.MediaPeriodId
import motion.MotionType
import playerevents.EventForwarder
import signals.Signal
import signals.SignalDispatcher
import sizes.SizeUtils
import threads.PriorityThreadFactory
import threads.SettableFuture
import timeline.ClipIds
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import timeline.TextStyleDefaults
import app.timeline.TextTimelineItem
import updates.UpdateListener
import updatestate.UpdateState
import videoevents.VideoEventDispatcher
import videorenderer.VideoRenderer
import videorenderer.VideoSizeListener
import work.WorkId
import workprocessor.ExecutionListener
import workprocessor.Processor
import workprocessor.StartStopToken
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * For each type code, the target and payload must match the casts in run(). For example, type 7
 * needs a Callable target and a FutureHolder payload whose future is a SettableFuture.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val type: Int, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        // 8 is View.GONE, which branch 16 uses to hide the back button.
        val hiddenVisibility = 8
        // This stays null unless branch 16 finds a search input. If the search bar or its input is
        // missing, the back button stays hidden.
        var searchText: CharSequence? = null
        when (this.type) {
            0 -> {
                val runnable = this.payload as Runnable
                // Priority 10 is Android's background priority. A failure to set it is ignored, so
                // the wrapped runnable still runs.
                try {
                    Process.setThreadPriority(10)
                } catch (e: Throwable) {
                }
                runnable.run()
            }
            1 -> {
                val processor = this.target as Processor
                val workId = this.payload as WorkId
                // Every listener gets onExecuted(workId, false) while processor.lock is held. A
                // listener that blocks therefore delays every other thread waiting on that lock.
                synchronized(processor.lock) {
                    val listeners = processor.outerListeners
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners[index]
                        index++
                        (listener as ExecutionListener).onExecuted(workId, false)
                    }
                }
            }
            2 -> {
                val holder = this.target as lm_2
                val token = this.payload as StartStopToken
                (holder.y as WorkLauncher).stopWork(token, 3)
            }
            3 -> {
                val signal = this.payload as Signal
                (this.target as SignalDispatcher).dispatch(signal, Empty.INSTANCE)
            }
            4 -> {
                val optionalProvider = this.target as OptionalProvider
                val provider = this.payload as Provider
                // A provider can be set only once. Any delegate other than EMPTY_PROVIDER means a
                // provider was already given, so a second call throws before the handler is
                // touched.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is read and cleared, and the delegate is replaced, in one block
                // under the provider's monitor. Code that locks the same object sees either the
                // old handler or the new delegate. The handler is then called outside the lock.
                val handler = synchronized(optionalProvider) {
                    val current = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    current
                }
                handler.handle(provider)
            }
            5 -> {
                val lazySet = this.target as LazySet
                val provider = this.payload as Provider
                // Until actualSet exists, providers are queued in providers. Once it exists, each
                // new provider is resolved right away with get() and its value is added. The lock
                // keeps the null check and the add together for any code that also locks lazySet.
                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet.add(provider.get())
                    }
                }
            }
            6 -> {
                val threadFactory = this.target as PriorityThreadFactory
                val runnable = this.payload as Runnable
                // The priority and StrictMode policy are applied to the running thread and are not
                // restored afterwards, so they stay in effect after the runnable finishes. A null
                // threadPolicy leaves the current policy unchanged.
                Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            7 -> {
                val callable = this.target as Callable<*>
                val future = (this.payload as FutureHolder).future as SettableFuture
                // The callable's result, or the Exception it throws, completes the future. A
                // Throwable that is not an Exception escapes run() and leaves the future unset.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            8 -> {
                // The size listener is reached through the dispatcher's listener, which must be a
                // VideoRenderer. Type 9 calls a VideoSizeListener target directly.
                val dispatcher = this.target as VideoEventDispatcher
                val videoSize = this.payload as VideoSize
                (dispatcher.listener as VideoRenderer).sizeListener.onVideoSizeChanged(videoSize)
            }
            9 -> {
                (this.target as VideoSizeListener).onVideoSizeChanged(this.payload as VideoSize)
            }
            10 -> {
                val forwarder = this.target as EventForwarder
                val videoSize = this.payload as VideoSize
                val playerListener = forwarder.playerListener
                val player = playerListener.player
                // The size is stored on the player before the event is sent. Listeners that read
                // player.videoSize while handling event 25 therefore see the new value.
                player.videoSize = videoSize
                player.listeners.sendEvent(25, VideoSizeEvent(videoSize))
            }
            11 -> {
                val forwarder = this.target as EventForwarder
                val counters = this.payload as jg1
                synchronized(counters) {}
                val playerListener = forwarder.playerListener
                val collector = playerListener.player.analyticsCollector
                // The event time is built for the period the collector's queue tracker is reading.
                // The same eventTime is passed both as the send time and inside the AnalyticsEvent
                // with the counters.
                val eventTime = collector.generateEventTime(collector.periodQueueTracker.readingPeriod as MediaPeriodId)
                collector.sendEvent(eventTime, 1020, AnalyticsEvent(eventTime, counters, 5))
            }
            12 -> {
                // Adds a text item at the playhead. Example: currentTimeUs 10,000,000 and a
                // timeline duration of 12,000,000 give endTime min(14,000,000, 12,000,000) =
                // 12,000,000. The item then lasts 2 seconds, and its enter and exit motions get
                // 1,000,000 each.
                val redwoodFragment = this.target as RedwoodFragment
                val text = this.payload as String
                val timelineViewModel = redwoodFragment.timelineViewModel()
                val width = redwoodFragment.binding.previewContainer.width
                val height = redwoodFragment.binding.previewContainer.height
                val startTime = redwoodFragment.playerViewModel().currentTimeUs
                timelineViewModel.isModified = true
                val editor = timelineViewModel.editor()
                val style = TextStyleDefaults.DEFAULT
                val timeline = editor.timeline
                val trackIndex = editor.nextTrackIndex()
                // Text items last at most 4 seconds and never run past the timeline's end
                val endTime = Math.min(4000000L + startTime, timeline.duration())
                val position = editor.defaultPosition()
                // The item size comes from fitting the timeline resolution into the preview
                // container's current width and height.
                val size = SizeUtils.fitInside(editor.timeline.resolution.width(), editor.timeline.resolution.height(), width, height)
                val itemId = ClipIds.INSTANCE.nextId()
                val itemWidth = size.width
                val itemHeight = size.height
                val motionType = MotionType.None
                // Enter and exit each take half the item's duration with MotionType.None, and the
                // loop motion gets 1.
                val halfDuration = (endTime - startTime) / 2
                val enterMotion = MotionItem(motionType, halfDuration)
                val exitMotion = MotionItem(motionType, halfDuration)
                val loopMotion = MotionItem(motionType, 1L)
                val overlayMotion = OverlayMotion(enterMotion, exitMotion, loopMotion)
                timeline.addItem(TextTimelineItem(text, style, startTime, endTime, itemId, itemWidth, itemHeight, position, trackIndex, 1.0f, overlayMotion))
                // addItem changes the timeline in place. The timeline is then passed back through
                // update before observers are notified.
                editor.update(timeline)
                editor.notifyChanged()
            }
            13 -> {
                val redwoodFragment = this.target as RedwoodFragment
                val contextMenuLayout: View = this.payload as ContextMenuLayout
                // Only when O() returns true is the menu hidden (8 is View.GONE) and the timeline
                // view's deactivate callback set to the fragment's listener. Otherwise nothing
                // changes.
                if (redwoodFragment.O()) {
                    contextMenuLayout.visibility = 8
                    redwoodFragment.binding.timelineView.setOnDeactivateContextMenu(redwoodFragment.deactivateContextMenuListener)
                }
            }
            14 -> {
                val surfaceView = this.target as VideoSurfaceView
                val newTexture = this.payload as SurfaceTexture
                val oldTexture = surfaceView.surfaceTexture
                val oldSurface = surfaceView.surface
                // The new Surface is created and attached to every listener's player before the
                // old texture and surface are released, so no player is left pointing at a
                // released surface. Iterating the CopyOnWriteArrayList walks a snapshot, so
                // listeners added or removed during the loop do not disturb it.
                val newSurface = Surface(newTexture)
                surfaceView.surfaceTexture = newTexture
                surfaceView.surface = newSurface
                for (listener in surfaceView.videoSurfaceListeners as CopyOnWriteArrayList<PlayerListener>) {
                    listener.player.setVideoSurface(newSurface)
                }
                // Either old object may be null, and then its release is skipped.
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            15 -> {
                val listeners = this.target as List<*>
                val state = this.payload as UpdateState
                // Each listener receives state.value, read again for each listener, in list order.
                for (listener in listeners) {
                    (listener as UpdateListener).onUpdate(state.value)
                }
            }
            16 -> {
                val searchBackButton = this.target as ImageView
                val giphySearchView = this.payload as GiphySearchView
                val searchBar = giphySearchView.`getSearchBar$giphy_ui_2_3_18_release`()
                if (searchBar != null) {
                    val searchInput = searchBar.searchInput
                    if (searchInput != null) {
                        searchText = searchInput.text
                    }
                }
                // The button is visible (0) only when the input holds at least one character. An
                // empty input, or a missing bar or input, hides it.
                searchBackButton.visibility = if (searchText != null && searchText.length != 0) 0 else hiddenVisibility
            }
            else -> {
                // Any type outside 0 to 16 lands here, so the target must be a FrameLogger and the
                // payload a String.
                val frameLogger = this.target as FrameLogger
                val message = this.payload as String
                frameLogger.output.write(message)
            }
        }
    }
}
