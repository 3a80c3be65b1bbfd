/*
 * Runs a captured one-argument suspend block as a two-argument coroutine body. Each invoke builds
 * a fresh copy bound to the given continuation and starts it; the copy calls the block with itself
 * as continuation, and a later resume only checks the block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Runs the captured single-argument suspend block inside a scope.
class DelegatingSuspendLambda(
    captured: (Any?) -> Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label = 0
    /**
     * Throws ClassCastException unless the captured block is a SuspendLambda.
     */
    val captured: SuspendLambda = captured as SuspendLambda

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> DelegatingSuspendLambda(captured as (Any?) -> Any?, completion as Continuation<Any?>, 0)
            else -> DelegatingSuspendLambda(captured as (Any?) -> Any?, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiver p1 is not passed on; the copy starts at label 0 with a successful Unit
        // result.
        return (create(p1, p2 as Continuation<*>) as DelegatingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                // Set before the call so that a resume after suspension enters branch 1 instead of
                // calling the block again.
                this.label = 1
                if ((captured as (Any?) -> Any?).invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                // Rethrows any exception the block completed with.
                result.getOrThrow()
                return kotlin.Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
