/*
 * Runs one of several periodic jobs chosen by kind. Kind 0 tunes animation frame rates from recent
 * frame timing, kind 1 releases the cached frames of idle loaders, and kind 2 refreshes how host
 * views draw layout bounds. Kinds 0 and 1 repost their PlaybackMonitor task on
 * PlaybackMonitor.handler after each run, so they keep repeating once started; kind 2 does not
 * repost.
 */
package app.framecache

import android.os.Build
import com.lanrovo.redwood.toolbox.view.LockableScrollView
import ui.LayoutBoundsSettings
import ui.LayoutHostView
import java.util.Date

class PeriodicTask(private val kind: Int) : Runnable {

    /**
     * Kind 5 falls into the empty else branch, so this instance does nothing when run.
     */
    constructor(view: LockableScrollView) : this(5)

    private fun idleStepOne() {}

    private fun idleStepTwo() {}

    override fun run() {
        when (kind) {
            0 -> {
                // Raises or lowers the frame rate of the tracked animations from the share of smooth frames
                val tracked = PlaybackMonitor.trackedAnimations
                // getAndSet(0) reads and resets each counter in one step, so each run sees only
                // the frames counted since the previous one.
                val smooth = PlaybackMonitor.smoothFrames.getAndSet(0).toFloat()
                val slow = PlaybackMonitor.slowFrames.getAndSet(0).toFloat()
                val dropped = PlaybackMonitor.droppedFrames.getAndSet(0).toFloat()
                val total = smooth + slow + dropped
                if (total > 0f) {
                    val smoothRatio = smooth / total
                    // Rates drop when over 25% of frames are slow or over 10% are dropped, and
                    // rise only above 98% smooth; 75 smooth, 20 slow and 5 dropped out of 100
                    // changes nothing.
                    if (!(slow / total > 0.25f) && !(dropped / total > 0.1f)) {
                        if (smoothRatio > 0.98f) {
                            for ((animation, step) in tracked) {
                                PlaybackMonitor.adjustFrameRate(animation, step)
                            }
                        }
                    } else {
                        for ((animation, step) in tracked) {
                            PlaybackMonitor.adjustFrameRate(animation, -step)
                        }
                    }
                    // Tracked entries are cleared only after a window that had frames; an empty
                    // window keeps them for the next run.
                    tracked.clear()
                }
                PlaybackMonitor.handler.postDelayed(PlaybackMonitor.adjustTask, 2000L)
            }

            1 -> {
                // Releases the cached frames of loaders not used within the last 10 seconds
                val cutoff = Date(System.currentTimeMillis() - 10000L)
                val loaders = FrameLoaderRegistry.loaders
                synchronized(loaders) {
                    // filterValues builds a separate map, so removing entries from loaders inside
                    // the loop does not disturb the iteration.
                    val expired = loaders.filterValues { it.lastAccess < cutoff }
                    for ((key, entry) in expired) {
                        val frameCache = entry.loader
                        val frames = frameCache.frames
                        for (frame in frames.values) {
                            // Bitmaps are closed before the map is cleared, and lastRequestedFrame
                            // returns to -1 so a later prefetch starts from frame 0.
                            frame.bitmap.close()
                        }
                        frames.clear()
                        frameCache.lastRequestedFrame = -1
                        FrameLoaderRegistry.loaders.remove(key)
                    }
                }
                PlaybackMonitor.handler.postDelayed(PlaybackMonitor.cleanupTask, 10000L)
            }

            2 -> {
                val views = LayoutHostView.instances
                synchronized(views) {
                    // Below API 30, only views whose layout-bounds flag changed are invalidated;
                    // from API 30 on, every view is invalidated on each run.
                    if (Build.VERSION.SDK_INT < 30) {
                        val content = views.content
                        val size = views.size
                        for (i in 0 until size) {
                            val view = content[i] as LayoutHostView
                            val wasShowingBounds = view.showLayoutBounds
                            view.showLayoutBounds = LayoutBoundsSettings.isShowingLayoutBounds()
                            if (wasShowingBounds != view.showLayoutBounds) {
                                LayoutHostView.invalidateLayers(view.root)
                            }
                        }
                    } else {
                        val content = views.content
                        val size = views.size
                        for (i in 0 until size) {
                            LayoutHostView.invalidateLayers((content[i] as LayoutHostView).root)
                        }
                    }
                }
            }

            // Kinds 3 to 5 have nothing to do
            else -> {}
        }
    }
}
