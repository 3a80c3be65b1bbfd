/*
 * Runs action on each ON_START and keeps the returned DisableRunner in ref. On ON_STOP it disables
 * that runner and clears ref, so a second stop finds null and does nothing, and it ignores all
 * other events.
 */
package app.ui.compose5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.backhandler.DisableRunner
import kotlin.jvm.internal.Ref

class LifecycleEffectObserver(
    private val holder: CoroutineScopeWrapper,
    private val ref: Ref.ObjectRef<DisableRunner?>,
    private val action: (CoroutineScopeWrapper) -> DisableRunner,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                ref.element = action(holder)
            }
            Lifecycle.Event.ON_STOP -> {
                ref.element?.disableTarget()
                ref.element = null
            }
            else -> Unit
        }
    }
}
