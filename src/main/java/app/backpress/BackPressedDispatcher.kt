/*
 * Sends back events to callbacks tied to a lifecycle, using a helper that is built on first use.
 * addCallback wraps each BackCallback in an EnabledCallback, registers the wrapper with the
 * helper's callback list and binds it to the owner's lifecycle. The binding is stored in the
 * callback's cleanups, so BackCallback.close closes it. registerOnBackInvokedDispatcher adds the
 * platform dispatcher to the same callback list at two priorities.
 */
package app.backpress

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dispatching.registerCallback
import navigation.InvokedDispatcherInput

/**
 * Dispatcher for back navigation events.
 */
class BackPressedDispatcher(private val fallback: Runnable?) {

    val helper by lazy {
        BackPressedDispatcherHelper(fallback)
    }

    public fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: BackCallback
    ) {
        val lifecycle = owner.lifecycle
        // If the owner is already destroyed, the callback is silently ignored: nothing is
        // registered, and neither children nor cleanups change.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        val info = CallbackInfo(owner, onBackPressedCallback);
        val cw = EnabledCallback(onBackPressedCallback, info)
        // Recording the wrapper lets setEnabledRecursive reach it and lets close remove it later.
        onBackPressedCallback.children.add(cw)
        // stays inactive until the lifecycle binding activates it
        cw.updateActive(false)
        registerCallback(helper.backCallbacks, cw)
        val binding =
            LifecycleBinding(cw,this, lifecycle)
        lifecycle.addObserver(binding)
        onBackPressedCallback.cleanups.add(binding)
    }

    fun cancel() = helper.cancel()

    fun registerOnBackInvokedDispatcher(dispatcher: OnBackInvokedDispatcher) {
        helper.backCallbacks.addInput(InvokedDispatcherInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1)
        helper.backCallbacks.addInput(InvokedDispatcherInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0)
    }

}
