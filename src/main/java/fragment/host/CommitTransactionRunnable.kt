/*
 * Forms the teardown step of the fragment host. It first saves the fragment's state into the
 * holder, then removes the fragment. While the shared flag shows the add is still deferred, the
 * removal is queued the same way. Otherwise the removal is committed at once, unless the manager
 * reports T().
 */
package fragment.host

import kotlin.jvm.internal.Ref
import o6.a_2
import o6.c0_2
import o6.x0_2
import app.runtime.e0_2

class CommitTransactionRunnable(
    val transaction: x0_2,
    val fragment: c0_2,
    val viewModel: FragmentStateHolder,
    val shouldDefer: Ref.BooleanRef
) : e0_2 {
    override fun b() {
        // Keep the fragment's saved state in the holder before the fragment is removed
        val newViewModel = transaction.g0(fragment)
        viewModel.state.value = newViewModel

        if (shouldDefer.element) {
            val removal = a_2(transaction)
            removal.l(fragment)
            if (removal.g) {
                throw IllegalStateException("This transaction is already being added to the back stack")
            }
            removal.h = false
            removal.r.A(removal, true)
            return
        }
        if (!transaction.T()) {
            val removal = a_2(transaction)
            removal.l(fragment)
            removal.i()
        }
    }
}
