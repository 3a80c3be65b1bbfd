package app.backpress

import navigation.CallbackBase
import navigation.GestureEvent

/**
 * Wraps a [BackCallback] for the dispatcher. The wrapper is enabled only while it is
 * active and the wrapped callback is enabled.
 */
internal class EnabledCallback(val callback: BackCallback, info: CallbackInfo) : CallbackBase(info, callback.enabled) {
    /**
     * Read by setEnabledRecursive so that enabling the parent callback never enables a wrapper
     * that is inactive.
     */
    var isActive = true

    override fun onBackCancelled() = callback.onBackCancelled()
    override fun onBackPressed() = callback.onBackPressed()
    override fun onBackStarted(event: GestureEvent) = callback.onBackStarted(BackEventWrapper(event))
    override fun onBackProgressed(event: GestureEvent) = callback.onBackProgressed(BackEventWrapper(event))

    /**
     * Both flags must hold. For example, active with a disabled callback gives enabled = false.
     */
    fun updateActive(active: Boolean) {
        isActive = active
        enabled = active && callback.enabled
    }
}
