/*
 * Serves as an abstract base for SharedPreferences-backed values and also implements
 * MediaController. Which role the three shared fields play depends on the constructor used. asFlow
 * chains the key flow through two PreferenceFlowCollector stages: one filters keys and the other
 * maps them to readValue(). reset and release cast keyFlow to QueueRunner, so they apply to
 * instances built with the runner constructor; most other media methods throw
 * UnsupportedOperationException.
 */
package app.prefs

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.Surface
import app.analytics.QueueRunner
import app.media.tasks.MediaBinding
import app.media.tasks.MediaController
import app.media.tasks.MediaTask
import app.media.tasks.PendingTask
import app.media.tasks.QueueToken
import app.media.tasks.SurfaceConfig
import app.video.Frame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

abstract class Preference : MediaController {
    // A preference keeps its key flow, preferences and coroutine context in these fields;
    // a media controller keeps its task runner, lock and pending task in them.
    protected val keyFlow: Any
    private val lock: Any
    private var pending: Any? = null

    constructor(
        key: String,
        keyFlow: Flow<*>,
        preferences: SharedPreferences,
        coroutineContext: CoroutineContext,
    ) {
        this.keyFlow = keyFlow
        // With this constructor, release() synchronizes on the SharedPreferences instance.
        lock = preferences
        pending = coroutineContext
    }

    /**
     * pending stays null here and the lock is a fresh private object.
     */
    constructor(runner: QueueRunner) {
        keyFlow = runner
        lock = Any()
    }

    abstract val key: String

    open val type: Int
        get() = throw UnsupportedOperationException()

    // Emits the current value once on start and again whenever this key (or all keys) changed.
    open val asFlow: Flow<Any?>
        get() {
            val keys = keyFlow as Flow<*>
            // Mode 0 passes on only this preference's key or null, which is treated as a change to
            // every key.
            val matchingKeys = flow<Any?> { keys.collect(PreferenceFlowCollector(this, this@Preference, 0)) }
            // The null emitted on start passes the mode 1 stage like any change, which yields the
            // initial value.
            val startedKeys = matchingKeys.onStart { emit(null) }
            // Mode 1 replaces each key with readValue(); conflate keeps only the latest value when
            // the collector is slow.
            return flow<Any?> { startedKeys.collect(PreferenceFlowCollector(this, this@Preference, 1)) }
                .conflate()
        }

    open fun release() {
        // Cancels the pending task on the runner under the lock, and does nothing when none is
        // pending.
        synchronized(lock) {
            val pendingTask = pending as PendingTask?
            if (pendingTask != null) {
                (keyFlow as QueueRunner).cancel(pendingTask)
            }
        }
    }

    open fun stop() {
    }

    open fun onChanged(currentToken: QueueToken, toggle: Boolean) {
    }

    abstract fun readValue(): Any?

    open fun updateBitmap(bitmap: Bitmap, token: QueueToken, frame: Frame): Unit = throw UnsupportedOperationException()

    open fun setTimeline(token: QueueToken): Unit = throw UnsupportedOperationException()

    open val surface: Surface
        get() = throw UnsupportedOperationException()

    open fun setSurface(config: SurfaceConfig): Unit = throw UnsupportedOperationException()

    open fun setBufferSize(frameRate: Int, size: Long): Unit = throw UnsupportedOperationException()

    override fun reset() {
        (keyFlow as QueueRunner).submit(MediaTask(4, this), true)
    }

    open fun bind(mediaBinding: MediaBinding): Unit = throw UnsupportedOperationException()

    open fun start(): Unit = throw UnsupportedOperationException()

    open fun finish(): Unit = throw UnsupportedOperationException()

    open fun onStart() {
    }
}
