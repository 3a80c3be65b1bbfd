/*
 * Hooks a clip view's back handling into whichever dispatcher is present, preferring the
 * navigation event dispatcher and falling back to the back-pressed dispatcher. unregister makes
 * the same choice, so it removes the callback that register added.
 */
package navigation

import backhandling.ClipBackCallback
import app.backpress.BackCallback
import app.backpress.BackPressedDispatcher
import app.backpress.CallbackInfo
import app.backpress.EnabledCallback
import clips.TrimmableClipView
import navdispatch.EventDispatcher

class NavigationBackHandler(val dispatcher: EventDispatcher?, val onBackPressedDispatcher: BackPressedDispatcher?) {

    init {
        require(dispatcher != null || onBackPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun register(e: TrimmableClipView) {
        dispatcher?.let {
            it.addCallback(e.eventCallback as NavigationEventAdapter)
            return
        }
        // The init check guarantees this throw cannot happen once dispatcher is null.
        val cast = onBackPressedDispatcher ?: throw IllegalStateException("Unreachable")
        val callback: BackCallback = e.backCallback as ClipBackCallback
        val info = CallbackInfo(null, callback)
        val enabled = EnabledCallback(callback, info)
        // The enabled wrapper is added to the callback's cancellables before registration, so the
        // callback keeps a reference to the wrapper it was registered through.
        callback.cancellables.add(enabled)
        cast.eventHolder().dispatcher.addCallback(enabled)
    }

    fun unregister(e: TrimmableClipView) {
        dispatcher?.let {
            (e.eventCallback as NavigationEventAdapter).remove()
            return
        }
        onBackPressedDispatcher ?: throw IllegalStateException("Unreachable")
        (e.backCallback as ClipBackCallback).remove()
    }

}
