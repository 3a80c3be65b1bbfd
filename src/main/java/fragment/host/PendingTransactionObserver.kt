package fragment.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import androidx.fragment.app.Fragment

class PendingTransactionObserver(val flagRef: Ref.BooleanRef, val fragment: Fragment) :
    DefaultLifecycleObserver {
    /**
     * Clears the shared flag once the fragment starts, so CommitTransactionRunnable no longer
     * takes the deferred path, then passes this observer to D.
     */
    override fun onStart(owner: LifecycleOwner) {
        flagRef.element = false
        fragment.x0.D(this)
    }
}
