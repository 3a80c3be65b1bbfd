/*
 * Serves as a three-argument function whose behaviour depends on switchIndex. invoke takes the
 * continuation from its third argument and builds a fresh SuspendLambda with the same index and
 * payload; for index 2, the first argument becomes the payload instead. It then runs that copy's
 * invokeSuspend once with Unit. In invokeSuspend, index 0 sets a shared BooleanRef to true, index
 * 2 returns its ProjectData payload, and any index not otherwise matched calls the LayoutState's
 * onFinished.
 */
package app.ui.back

import app.layout2.LayoutState
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.NoWhenBranchMatchedException

// switchIndex selects which of the merged lambda bodies runs.
class SuspendLambda : (Any?, Any?, Any?) -> Any? {
    val switchIndex: Int
    /**
     * Mutable so that an index-2 instance, made by the arity constructor without a payload, can
     * receive p1 after construction.
     */
    var payload: Any? = null
    val arity: Int
    val completion: Continuation<Any?>?

    constructor(arity: Int, completion: Continuation<Any?>?) {
        this.switchIndex = 2
        this.arity = arity
        this.completion = completion
    }

    constructor(payload: Any?, completion: Continuation<Any?>?, switchIndex: Int) {
        this.switchIndex = switchIndex
        this.payload = payload
        this.arity = 3
        this.completion = completion
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>
        when (switchIndex) {
            0 -> {
                SuspendLambda(payload, continuation, 0).invokeSuspend(Unit)
                return Unit
            }

            1 -> {
                return SuspendLambda(payload, continuation, 1).invokeSuspend(Unit)
            }

            2 -> {
                val lambda = SuspendLambda(3, continuation)
                lambda.payload = p1
                return lambda.invokeSuspend(Unit)
            }

            else -> {
                SuspendLambda(payload, continuation, 3).invokeSuspend(Unit)
                return Unit
            }
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val flagRef = payload as Ref.BooleanRef
                flagRef.element = true
                return Unit
            }

            1 -> {
                throw NoWhenBranchMatchedException()
            }

            2 -> {
                val draft = payload as ProjectData
                return draft
            }

            else -> {
                val layoutState = payload as LayoutState
                layoutState.onFinished.invoke()
                return Unit
            }
        }
    }
}
