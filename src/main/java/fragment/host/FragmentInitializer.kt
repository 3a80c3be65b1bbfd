/*
 * Sets up a fragment inside a container when the host enters composition, and returns the
 * CommitTransactionRunnable that tears it down. It reuses the fragment already found at the
 * container's id. Otherwise it instantiates fragmentClass, restores any state saved in the holder,
 * and adds the fragment with the container id as its tag. When the manager reports T(), the add is
 * queued instead of committed. In that case a shared flag and a PendingTransactionObserver track
 * whether the queued add has reached onStart.
 */
package fragment.host

import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.Ref
import o6.a_2
import o6.c0_2
import o6.x0_2
import app.runtime.e0_2
import app.runtime.f0_2
import app.runtime.u0_2

class FragmentInitializer(
    val fragmentManager: x0_2,
    val container: FragmentContainerHolder,
    val context: Context,
    val fragmentClass: Class<*>,
    val fragmentState: u0_2<(c0_2) -> Unit>,
    val viewModelHolder: FragmentStateHolder,
    val arguments: Bundle?,
    val containerId: Int
) : (f0_2) -> e0_2 {
    override fun invoke(scope: f0_2): e0_2 {
        // Set when the fragment had to be added after the manager's state was saved
        val shouldDeferCommit = Ref.BooleanRef()

        // Reuse the fragment already in the container, otherwise create and add one
        val fragment = fragmentManager.D(container.container().id)
            ?: fragmentManager.L().a(context.classLoader, fragmentClass.name).also { newFragment ->
                val prevViewModel = viewModelHolder.state.value
                if (newFragment.b0 != null) {
                    throw IllegalStateException("Fragment already added")
                }
                newFragment.r_3 = prevViewModel?.g
                newFragment.q0(arguments)
                val transaction = a_2(fragmentManager)
                transaction.p = true
                val view = container.container()
                val tag = containerId.toString()
                newFragment.n0 = view
                newFragment.X = true
                transaction.j(view.id, newFragment, tag, 1)

                // The flag is set before queueing, so the returned runnable also queues its
                // removal until the observer clears the flag.
                if (fragmentManager.T()) {
                    shouldDeferCommit.element = true
                    newFragment.x0.i(PendingTransactionObserver(shouldDeferCommit, newFragment))
                    if (transaction.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    transaction.h = false
                    transaction.r.A(transaction, true)
                } else {
                    transaction.i()
                }
            }
        // The container is passed to W before the content callback receives the fragment.
        fragmentManager.W(container.container())
        fragmentState.value.invoke(fragment)

        // Shares the same flag object with the observer, so a later onStart changes how this
        // runnable removes the fragment.
        return CommitTransactionRunnable(fragmentManager, fragment, viewModelHolder, shouldDeferCommit)
    }
}
