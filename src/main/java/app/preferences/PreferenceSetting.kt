package app.preferences

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.Surface
import common.PreferenceFlow
import flowstart.OnStartAction
import formats.FrameFormat
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import playback.InputFrame
import playback.PlaybackEvent
import playback.PlaybackListener
import playback.PreferenceAction
import playback.PreferenceHandle
import registry.TaskRegistry
import timing.TimestampSource

/**
 * Shared base of the SharedPreferences-backed settings and of the registry-driven frame input;
 * the fields hold different objects depending on the constructor used.
 */
public abstract class PreferenceSetting : PreferenceHandle {
    /** Key flow for settings, task registry otherwise. */
    @JvmField
    public val source: Any

    /** Preferences for settings, a lock object otherwise. */
    @JvmField
    public val lock: Any

    /** Coroutine context for settings, pending listener otherwise. */
    @JvmField
    public var state: Any? = null

    /**
     * Settings form: source holds the key flow, lock holds the preferences, state holds the
     * coroutine context.
     */
    public constructor(
        key: String,
        keyFlow: Flow<*>,
        prefs: SharedPreferences,
        coroutineContext: CoroutineContext,
    ) {
        source = keyFlow
        lock = prefs
        state = coroutineContext
    }

    /**
     * Registry form: state stays null until a listener is stored, and lock is a private monitor.
     */
    public constructor(registry: TaskRegistry) {
        source = registry
        lock = Any()
    }

    public abstract val key: String

    public fun observe(): Flow<*> {
        // Casts source to Flow, so this works only on instances built with the settings
        // constructor.
        val keys = source as Flow<*>
        val matchingKeys = PreferenceFlow(keys, 4, this)
        val startAction = OnStartAction(2, 1, null)
        val started = ok0.t_2(startAction, matchingKeys)
        return ok0.o_2.h(PreferenceFlow(started, 5, this), -1, 2)
    }

    public open fun onActive() {
    }

    public open fun release() {
        // Reads and unregisters the listener under lock, so this cannot interleave with other code
        // that locks on it.
        synchronized(lock) {
            // Expects state to be a PlaybackListener or null, so release applies only to registry
            // instances.
            val listener = state as PlaybackListener?
            if (listener != null) {
                (source as TaskRegistry).unregister(listener)
            }
        }
    }

    public abstract fun read(): Any?

    public open fun surface(): Surface {
        throw UnsupportedOperationException()
    }

    // Only implemented by the frame-input subclasses.
    public open fun code(): Int = throw AbstractMethodError()

    public open fun queueBitmap(bitmap: Bitmap, format: FrameFormat, timestamps: TimestampSource) {
        throw UnsupportedOperationException()
    }

    public open fun queueInput(id: Int, timestamp: Long) {
        throw UnsupportedOperationException()
    }

    public open fun setFormat(format: FrameFormat) {
        throw UnsupportedOperationException()
    }

    // Only implemented by the frame-input subclasses.
    public open fun clear(): Unit = throw AbstractMethodError()

    public open fun onStop() {
    }

    /**
     * Casts source to TaskRegistry, so refresh works only on registry instances.
     */
    override fun refresh() {
        (source as TaskRegistry).register(PreferenceAction(4, this), true)
    }

    public open fun updateFormat(format: FrameFormat, flag: Boolean) {
    }

    public open fun registerFrame(frame: InputFrame) {
        throw UnsupportedOperationException()
    }

    // Only implemented by the frame-input subclasses.
    public open fun apply(event: PlaybackEvent): Unit = throw AbstractMethodError()

    // Only implemented by the frame-input subclasses.
    public open fun reset(): Unit = throw AbstractMethodError()
}
