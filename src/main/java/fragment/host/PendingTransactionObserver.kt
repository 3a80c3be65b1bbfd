/*
 * Clears the shared deferred-commit flag in onStart, so the host's removal step commits normally,
 * then passes itself to x0.D.
 */
package fragment.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import o6.c0_2

class PendingTransactionObserver(val flagRef: Ref.BooleanRef, val fragment: c0_2) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        flagRef.element = false
        fragment.x0.D(this)
    }
}
