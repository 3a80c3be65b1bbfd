/*
 * Runs one of two suspend bodies on a TextSelectionController and a pointer scope. The constructor
 * that takes the controller first sets flag 1, which calls TextSelectionController.updateHandle.
 * The other sets flag 0, which runs drag detection with a drag-start callback and ClickLambda.
 * invoke builds a fresh copy through create and starts it, so each call has its own step counter.
 * invokeSuspend is a two-step machine: step 0 does the work once, step 1 only checks the resumed
 * result, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.magnifier

import app.selection.SelectionSuspendLambda
import gesturedetect.DragGestures
import gestures.DragStartLambda
import pointer.PointerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Two suspend lambdas merged into one class; flag selects the body that runs.
class ObserveSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the work starts, 1 once the suspending call has been made. It is set before that
     * call so a resume lands in the finishing path.
     */
    @JvmField var state: Int = 0
    @JvmField val flag: Int
    @JvmField val controller: TextSelectionController
    @JvmField val secondRef: PointerScope
    @JvmField val firstFlag: Boolean

    /**
     * Parameter order alone tells the two constructors apart and fixes flag; create calls the same
     * shape again to keep the branch.
     */
    constructor(controller: TextSelectionController, secondRef: PointerScope, firstFlag: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        flag = 1
        this.controller = controller
        this.secondRef = secondRef
        this.firstFlag = firstFlag
    }

    constructor(secondRef: PointerScope, controller: TextSelectionController, firstFlag: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        flag = 0
        this.secondRef = secondRef
        this.controller = controller
        this.firstFlag = firstFlag
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (flag) {
            0 -> {
                val owner = controller
                val isStart = firstFlag
                return ObserveSuspendLambda(secondRef, owner, isStart, completion as Continuation<Any?>) as Continuation<Unit>
            }

            else -> {
                val scope = secondRef
                val isStart = firstFlag
                return ObserveSuspendLambda(controller, scope, isStart, completion as Continuation<Any?>) as Continuation<Unit>
            }
        }
    }

    /**
     * Both branches do the same thing: each call gets a new instance starting at step 0, so
     * invocations share no step counter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.flag
        val completion = p2 as Continuation<*>
        when (kind) {
            0 -> return (create(p1, completion) as ObserveSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, completion) as ObserveSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (flag) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.state
                val unit = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume only a failure matters. It is rethrown; otherwise the body
                    // finishes with Unit.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val isStart = firstFlag
                    val owner = controller
                    val onStart = DragStartLambda(owner, isStart)
                    val onDrag = ClickLambda(owner, 3)
                    // The step moves to 1 before detect is called, because detect may suspend and
                    // later resume this object through invokeSuspend.
                    this.state = 1
                    val handler = SelectionSuspendLambda(onStart, onDrag, null)
                    val outcome = DragGestures.detect(secondRef, handler, this)
                    // Suspends only when detect did. A direct result ends the body at once with
                    // Unit, and detect's own value is discarded.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    this.state = 1
                    // updateHandle gets this object as its continuation. If it suspends, this body
                    // suspends too and finishes when resumed at step 1.
                    if (TextSelectionController.updateHandle(controller, secondRef, firstFlag, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
