/*
 * A coroutine body bound to a RedwoodViewModel, written as a resumable state machine whose label
 * records progress. Every kind suspends on RedwoodViewModel.refresh; only kinds other than 0 and 1
 * then reload mediaLoader and projectLoader. invoke builds a fresh instance through create and
 * runs it, so each run has its own label.
 */
package app.redwood

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class MaintenanceCheckJob(
    val viewModel: RedwoodViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : rh0.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run and 1 once refresh has been started; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    /**
     * Kinds other than 0 and 1 map to 2, which behaves the same. value is ignored because this job
     * takes no argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (kind) {
        0 -> MaintenanceCheckJob(viewModel, completion, 0)
        1 -> MaintenanceCheckJob(viewModel, completion, 1)
        else -> MaintenanceCheckJob(viewModel, completion, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (kind) {
            // invokeSuspend starts at label 0 and returns either Unit or COROUTINE_SUSPENDED to
            // the caller.
            0 -> (create(scope, continuation) as MaintenanceCheckJob).invokeSuspend(Unit)
            1 -> (create(scope, continuation) as MaintenanceCheckJob).invokeSuspend(Unit)
            else -> (create(scope, continuation) as MaintenanceCheckJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        // Label is set before refresh is called, so a resume lands in the label 1
                        // branch and does not refresh a second time.
                        label = 1
                        // If refresh completes without suspending, execution falls through to the
                        // return below in the same call.
                        if (RedwoodViewModel.refresh(viewModel, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        label = 1
                        if (RedwoodViewModel.refresh(viewModel, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.z(result)
                        label = 1
                        if (RedwoodViewModel.refresh(viewModel, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> com.bumptech.glide.c_2.z(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // These reloads run only once refresh has completed, whether or not it suspended.
                viewModel.mediaLoader.reload()
                viewModel.projectLoader.reload()
                return Unit
            }
        }
    }
}
