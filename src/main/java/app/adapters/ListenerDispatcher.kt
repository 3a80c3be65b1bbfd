/*
 * Runs one of several one-argument actions, chosen by the kind fixed at construction. Target is
 * the object the action works on, and the argument is its input. Most branches cast target and the
 * argument to the types their case expects, so a mismatched pairing throws ClassCastException when
 * invoked. Kind 2 returns a Boolean and kind 6 returns null; every other branch that completes
 * returns Unit.
 */
package app.adapters

import app.player.b1_2
import androidx.compose.runtime.MutableState
import app.model.TemplateModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import d3.w_2
import app.ui3.b0_2
import app.ui3.y_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import p2.c0_2
import app.runtime.f_2

// Single-argument callbacks selected by kind; target holds the captured value.
class ListenerDispatcher : (Any?) -> Any? {

    val kind: Int
    var target: Any? = null

    /**
     * The no-argument form picks kind 5 and leaves target null, so invoking it does nothing,
     * because the safe call in that branch skips the assignment.
     */
    constructor() {
        this.kind = 5
    }

    constructor(
        kind: Int,
        target: Any?
    ) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val model = p1 as TemplateModel
                val mutableState = target as MutableState<TemplateModel?>
                // Toggles the selection by equality. With the state holding model A, passing A
                // clears it to null, while passing B (or A when the state is null) stores the
                // argument.
                mutableState.value = if (model == mutableState.value) null else model
            }
            1 -> {
                val listener = (target as Ref.ObjectRef<*>).element
                if (listener == null) {
                    throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                } else {
                    (listener as b1_2).y.set(true)
                }
            }
            2 -> {
                return (target as LinkedHashMap<Any?, *>).containsKey((p1 as Screen).id)
            }
            3 -> {
                (p1 as n4.d_2).b(target as n4.m_2)
            }
            4 -> {
                (target as kf.a_2).a()
            }
            5 -> {
                val booleanValue = p1 as Boolean
                (target as w_2?)?.y = booleanValue
            }
            6 -> {
                val position = (p1 as Number).toInt()
                (target as ArrayList<*>).get(position)
                return null
            }
            7 -> {
                val continuation = target as CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }
            8 -> {
                val matrix = (p1 as c0_2).a
                val node = target as y_2
                if (node.m()) {
                    b0_2.j(node).M(node, matrix)
                }
            }
            else -> {
                val task = target as f_2
                task.cancel()
            }
        }
        return Unit
    }
}
