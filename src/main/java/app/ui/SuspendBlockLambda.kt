/*
 * Runs a text-field gesture coroutine for a Controller and a Session2 source. The constructor's
 * parameter order fixes kind, and create keeps it by calling the constructor with the same order.
 * Each invoke discards the receiver, builds a fresh copy for the given continuation and starts it
 * at label 0. Both kinds set label 1 before their single suspending call, so a resume only
 * rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import app.insets.InsetsBinding
import app.pair.PairBlock
import app.player5.Clip
import app.ui.dialog.Session2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// kind 0 runs the gesture detection on the source, kind 1 hands the source to the controller.
class SuspendBlockLambda : SuspendLambda, (Any?, Any?) -> Any? {
    private var label = 0
    val kind: Int
    val controller: Controller
    val textSource: Session2
    val enabled: Boolean

    /**
     * Controller first gives kind 1, which hands the source to trackSelectionDrag.
     */
    constructor(
        controller: Controller,
        textSource: Session2,
        enabled: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 1
        this.controller = controller
        this.textSource = textSource
        this.enabled = enabled
    }

    /**
     * Session2 first gives kind 0, which runs gesture detection on the source.
     */
    constructor(
        textSource: Session2,
        controller: Controller,
        enabled: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 0
        this.textSource = textSource
        this.controller = controller
        this.enabled = enabled
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            // Each branch calls the constructor whose parameter order matches kind, so the copy
            // runs the same branch.
            0 -> return SuspendBlockLambda(textSource, controller, enabled, completion as Continuation<Any?>) as Continuation<Unit>
            else -> return SuspendBlockLambda(controller, textSource, enabled, completion as Continuation<Any?>) as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is ignored; the fresh copy starts with a successful Unit result.
        return (create(p1, p2 as Continuation<*>) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // The binding and the drag listener are paired into one PairBlock, which
                        // Clip.detectGestures runs against the source.
                        val binding = InsetsBinding(controller, enabled)
                        val listener = DragListener(controller, 3)
                        // Set before detectGestures so a resume after suspension goes to branch 1
                        // instead of restarting detection.
                        label = 1
                        val block = PairBlock(binding, listener, null)
                        val outcome = Clip.detectGestures(textSource, block, this)
                        if (outcome == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        // Rethrows any exception that gesture detection completed with.
                        result.getOrThrow()
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        label = 1
                        // Passes the source, the enabled flag and this continuation; label is
                        // already 1, so a resume returns Unit.
                        if (Controller.trackSelectionDrag(controller, textSource, enabled, this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        // Rethrows any exception that trackSelectionDrag completed with.
                        result.getOrThrow()
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
