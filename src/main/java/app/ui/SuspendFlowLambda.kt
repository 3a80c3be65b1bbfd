/*
 * A three-argument suspend lambda: invoke takes a ResourceHolder, a position and a continuation,
 * copies the first two into a fresh instance and runs it. That run launches RenderScreensCoroutine
 * inside CoroutineLauncher.withScope when an InteractionTracker is present; with no tracker it
 * returns Unit at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.coroutine.CoroutineLauncher
import app.feed.RenderScreensCoroutine
import app.geometry.FloatValueHolder
import app.interaction.InteractionTracker
import app.anchor.ResourceHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendFlowLambda(
    val scroll: InteractionTracker?,
    val controller: Controller,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    var offset = 0L
    var label = 0
    var callback: ResourceHolder? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            // Label 1 means the scoped task has already run, so the resume ends with Unit; any
            // other non-zero label is invalid.
            if (label == 1) return Unit
            else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val holder = this.callback
        val position = this.offset
        val tracker = this.scroll
        // Nothing to track without an interaction source.
        if (tracker != null) {
            val task = RenderScreensCoroutine(holder, controller, position, tracker, null)
            // Set before withScope so a resume after suspension takes the label 1 path.
            label = 1
            if (CoroutineLauncher.withScope(task, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val holder = p1 as ResourceHolder
        val position = p2 as FloatValueHolder
        val completion = p3 as Continuation<Any?>
        val lambda = SuspendFlowLambda(scroll, controller, completion)
        lambda.callback = holder
        // Only the packed value of the position is kept.
        lambda.offset = position.packedValue
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
