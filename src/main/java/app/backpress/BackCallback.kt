package app.backpress

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Callback for handling events related to back navigation.
 *
 * Instances are registered with a [BackPressedDispatcher] via [BackPressedDispatcher.addCallback].
 *
 * @param enabled Whether `BackCallback` should be enabled by default.
 * @property enabled Whether this callback is enabled or disabled.
 */
abstract class BackCallback(enabled: Boolean) {
    /**
     * Assigning this directly does not update the wrappers; setEnabledRecursive pushes the new
     * value to them.
     */
    var enabled: Boolean = enabled

    internal val children = mutableListOf<EnabledCallback>()
    internal val cleanups = CopyOnWriteArrayList<AutoCloseable>()

    internal fun close() {
        // The loop walks a snapshot of the copy-on-write list, so a cleanup that changes the list
        // does not disturb this pass.
        for (cleanup in cleanups) {
            when (cleanup) {
                is AutoCloseable -> {
                    cleanup.close()
                }
                is ExecutorService -> {
                    if (cleanup === ForkJoinPool.commonPool()) continue;
                    var terminated = cleanup.isTerminated;
                    if (!terminated) {
                        cleanup.shutdown();
                        var interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = cleanup.awaitTermination(1, TimeUnit.DAYS);
                            } catch (innerException: InterruptedException) {
                                if (!interrupted) {
                                    cleanup.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                is TypedArray -> cleanup.recycle()
                is MediaMetadataRetriever -> cleanup.release()
                is MediaDrm -> cleanup.release()
                else -> throw IllegalArgumentException()
            }
        }
        // Cleared after closing, so a second close() does not close these cleanups again.
        cleanups.clear()
        // Every wrapper made by addCallback is removed before the list is emptied, so none stays
        // attached without a reference from here.
        children.forEach {
            it.remove()
        }
        children.clear()
    }

    /**
     * Only active wrappers follow the new value. Inactive ones stay disabled, the same rule
     * updateActive applies.
     */
    fun setEnabledRecursive(enabled: Boolean) {
        this.enabled = enabled
        children.forEach { child -> child.enabled = child.isActive && enabled }
    }

    /**
     * Called when a back action has been cancelled.
     */
    open fun onBackCancelled() {}

    /**
     * Called when the back action has been triggered.
     */
    abstract fun onBackPressed()

    /**
     * Called when a back action has started.
     */
    open fun onBackStarted(event: BackEventWrapper) {}

    /**
     * Called when a back action has progressed.
     */
    open fun onBackProgressed(event: BackEventWrapper) {}

}
