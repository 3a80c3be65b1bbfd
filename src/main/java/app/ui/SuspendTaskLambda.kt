/*
 * Runs one suspending Controller call as a coroutine body and ends with Unit. invoke takes only a
 * continuation and goes through create, which copies controller and kind into a fresh instance
 * starting at label 0. Label is set to 1 before the suspending call, so a resume only rethrows a
 * failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// kind selects which controller task is run: 0 observes changes, 1 applies the enabled flag, otherwise observes the selection.
class SuspendTaskLambda(
    val controller: Controller,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(1, completion), (Any?) -> Any? {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0, 1 -> {
                when (label) {
                    0 -> {
                        if (kind == 0) {
                            // Set before the call so that a resume after suspension goes to branch
                            // 1 instead of calling observeChanges again.
                            this.label = 1
                            if (controller.observeChanges(this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            // The enabled state is read once, when the task starts, and must hold
                            // a non-null Boolean or the cast throws.
                            val enabled = controller.enabledState.value as Boolean
                            this.label = 1
                            if (controller.updateEnabled(enabled, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        return Unit
                    }
                    1 -> {
                        // Rethrows any exception the controller call completed with.
                        result.getOrThrow()
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (this.label) {
                    0 -> {
                        this.label = 1
                        // Label is already 1 here, so a resume after suspension goes to branch 1.
                        if (controller.observeSelection(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Copies kind so the new instance runs the same controller call.
        return SuspendTaskLambda(controller, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        // Each invoke starts a new instance, so repeated calls do not share label state.
        return (create(p1 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
    }
}
