/*
 * Routes many one-argument callbacks through a single class: the constructor fixes kind and
 * captured, and each invoke casts arg and captured to the types that kind expects, so a mismatched
 * pair throws ClassCastException. Most branches return Unit. Kinds 2 and 18 return a traversal
 * action, 7 and 26 return true, and 1, 8, 10, 11 and 12 return a built or looked-up value. Any
 * kind outside 0 to 28 falls to the grid visibility branch.
 */
package app.datastore

import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import com.giphy.sdk.ui.views.GiphyGridView
import com.lanrovo.redwood.sticker.fragment.GifFragment
import gif.GifGridCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.editor5.l1
import storage.StorageSpec
import ai.reference.tasks.SuspendTask
import app.runtime.p2_2
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Shared body of several one-argument callbacks; kind selects which one runs on the captured value.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Shared counter used by kinds 9 and 15; every other branch leaves it at 0, which the last
        // branch passes on as a visibility value.
        var i = 0
        val unit = Unit

        when (kind) {
            0 -> {
                val error = arg as Throwable?
                val dataStore = captured as DataStore
                val connection = dataStore.connection

                // A non-null error is pushed into the cache as a FailedResult before the
                // connection is closed; a null error only closes.
                if (error != null) {
                    dataStore.cache.tryUpdate(FailedResult(error))
                }

                // Checking isInitialized first means a connection that was never created is not
                // built here just to be closed.
                if (connection.isInitialized()) {
                    (connection.value as StorageConnection).close()
                }

                return unit
            }

            1 -> {
                val file = arg as File
                return FileConnection((captured as StorageSpec).config, file)
            }

            2 -> {
                var action: TraverseDescendantsAction
                // The first node whose W is true clears the captured flag and stops the whole
                // traversal; other nodes let it continue.
                if ((arg as d3.e_2).W) {
                    (captured as Ref.BooleanRef).element = false
                    action = TraverseDescendantsAction.CancelTraversal
                } else {
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                return action
            }

            3 -> {
                val event = arg as MotionEvent
                ((captured as d3.w_2).b() as d3.x_2).invoke(event)
                return unit
            }

            4 -> {
                val error = arg as Throwable
                val node = captured as d3.h0_2
                val continuation = node.y

                // The stored continuation gets the error only if one is present, and y is cleared
                // in both cases.
                continuation?.q(error)

                node.y = null
                return unit
            }

            5 -> {
                val constraints = arg as s3.c_2
                val node = captured as h3.j1
                node.g1(node.V, constraints)
                return unit
            }

            6 -> {
                val owner = arg as j3.a_2
                val lines = captured as j3.g0_2

                // An owner whose x() is Int.MAX_VALUE is skipped entirely and nothing is recorded.
                if (owner.x() != Int.MAX_VALUE) {
                    if (owner.c().b) {
                        owner.J()
                    }

                    // Entries from owner.c().i are recorded against owner.g() itself before the
                    // chain walk adds entries for the coordinators that follow it.
                    for (entry in owner.c().i.entries) {
                        j3.g0_2.a(
                            lines,
                            entry.key as h3.a_2,
                            (entry.value as Number).toInt(),
                            owner.g()
                        )
                    }

                    // Walking starts one step past owner.g() and stops on reaching the g() of
                    // lines.a, which is not itself processed.
                    var coordinator = owner.g().W!!

                    while (coordinator != (lines.a as j3.a_2).g()) {
                        for (line in lines.b(coordinator).keys as Set<h3.a_2>) {
                            j3.g0_2.a(
                                lines,
                                line,
                                lines.c(coordinator, line),
                                coordinator
                            )
                        }

                        coordinator = coordinator.W!!
                    }
                }
                return unit
            }

            7 -> {
                val item = arg as i2.o_2
                (captured as w1.b_2<i2.o_2>).b(item)
                return true
            }

            8 -> return (arg as n2.d0_2).n1((captured as n2.f_2).a)

            9 -> {
                val scope = arg as j3.k0_2
                val view = (captured as k3.k).V

                // Nothing is written unless M.n() reports at least one item.
                if (view.getInsetsListener().M.n() > 0) {
                    val rulerTable = h3.i2_2.a
                    val size = scope.a().r()
                    val insets = view.getInsetsListener().L
                    // size packs two 32-bit ints in one Long: for 0x0000043800000780 the shift
                    // gives width 1080 and the mask gives height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xFFFFFFFFL).toInt()

                    // For each ruler the outer pairs (c with h, d with i) are always written, and
                    // the f and g pairs only while entry.b holds true.
                    for (ruler in h3.i2_2.b) {
                        val entry = insets.g(ruler)!! as h3.j2_2
                        val rulerKey = ruler as h3.h2_2

                        h3.i2_2.a(scope, rulerKey.c, entry.h, width, height)

                        if (entry.b.getValue() as Boolean) {
                            h3.i2_2.a(scope, entry.f, entry.j, width, height)
                            h3.i2_2.a(scope, entry.g, entry.k, width, height)
                        }

                        h3.i2_2.a(scope, rulerKey.d, entry.i, width, height)
                    }

                    val boxes = view.getInsetsListener().N

                    if (boxes.i()) {
                        val rulers = view.getInsetsListener().O
                        val items = boxes.a
                        val count = boxes.b

                        // items and rulers are read by the same index, so the left, top, right and
                        // bottom of box i go to the four values of ruler i.
                        while (i < count) {
                            val state: p2_2 = items[i] as u1.u0_2
                            val boxRuler = rulers.get(i) as h3.r_2
                            val value = state.getValue() as Rect

                            scope.c(boxRuler.b(), value.left)
                            scope.c(boxRuler.d(), value.top)
                            scope.c(boxRuler.c(), value.right)
                            scope.c(boxRuler.a(), value.bottom)
                            i++
                        }
                    }
                }
                return unit
            }

            10 -> {
                val node = arg as r3.s_2
                return (captured as v.m_2).a(node.g)
            }

            11 -> return k3.i0_2.h(arg as r3.s_2, captured as Resources)

            12 -> {
                arg as u1.f0_2
                return d.b_2(4, captured as k3.o1_2)
            }

            13 -> {
                // Only the call that flips the shared flag from false to true sends; while it
                // stays true later calls send nothing, and trySend never suspends.
                if (k3.q1_2.b.compareAndSet(false, true)) {
                    (captured as Channel<Unit>).trySend(unit)
                }

                return unit
            }

            14 -> {
                val scope = arg as r2.d_2
                val node = captured as k3.r1_2
                val canvas = scope.n0().l()

                node.J?.invoke(canvas, scope.n0().y as s2.b_2)
                return unit
            }

            15 -> {
                val session = arg as z3.m_2
                val connection: InputConnection? = session.b

                // A pending InputConnection is handed to session.a once and then dropped from the
                // session.
                if (connection != null) {
                    session.a(connection)
                    session.b = null
                }

                val owner = captured as k3.u1_2
                val sessions = owner.d
                val items = sessions.g
                val size = sessions.y

                // Linear search for the session; i becomes -1 when it is absent. For example, with
                // size 3 and the session at index 1, index 1 is removed.
                while (true) {
                    if (i >= size) {
                        i = -1
                        break
                    }
                    if ((items[i] as j3.z1_2) == session) {
                        break
                    }
                    i++
                }

                if (i >= 0) {
                    sessions.l(i)
                }

                // owner.b runs whenever the list ends up empty, including when the session was not
                // found in a list that was already empty.
                if (sessions.y == 0) {
                    owner.b.invoke()
                }

                return unit
            }

            16 -> {
                val value = arg as h4.c_2
                (captured as j3.f0_2).b0(value)
                return unit
            }

            17 -> {
                val rect = arg as o2.c_2
                val node: i2.p_2 = captured as k4.p_2

                // Work is launched only while node.T is true; otherwise the rect is dropped.
                if (node.T) {
                    node.U0().launch(block = SuspendTask(node, rect, null, 26))
                }

                return unit
            }

            18 -> {
                var action: TraverseDescendantsAction
                val target = arg as l2.g_2

                if (!target.g.T) {
                    action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    target.W?.I(captured as l2.d_2)
                    target.W = null
                    target.V = null
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                return action
            }

            19 -> {
                val scope = arg as j3.h0_2
                (captured as l1).invoke(scope)
                // scope.a() runs only after the captured l1 has returned.
                scope.a()
                return unit
            }

            20 -> {
                val layer = arg as p2.i0_2
                val params = captured as m2.n_2
                val scale = params.g

                // scale multiplies the layer's current value rather than replacing it; for
                // example, b() of 2 with g of 1.5 gives 3.
                layer.q(layer.b() * scale)
                layer.r(params.r)
                layer.g(params.y)
                layer.d(params.J)
                layer.v(params.K)
                return unit
            }

            21 -> {
                // arg is only type-checked; cancel(false) is called whatever the error is.
                arg as Throwable?
                (captured as lo.v_2).cancel(false)
                return unit
            }

            22 -> {
                val layer = arg as p2.i0_2
                val spec = captured as s4.k

                // NaN marks a field as unset; if only one of d and e is set, the other falls back
                // to 0.5, so d=0.2 and e=NaN pass h(0.2f, 0.5f).
                if (!spec.d.isNaN() || !spec.e.isNaN()) {
                    layer.w(
                        p2.x_2.h(
                            if (spec.d.isNaN()) 0.5f else spec.d,
                            if (spec.e.isNaN()) 0.5f else spec.e
                        )
                    )
                }

                if (!spec.f.isNaN()) layer.h(spec.f)
                if (!spec.g.isNaN()) layer.j(spec.g)
                if (!spec.h.isNaN()) layer.l(spec.h)
                if (!spec.i.isNaN()) layer.x(spec.i)
                if (!spec.j.isNaN()) layer.B(spec.j)
                if (!spec.k.isNaN()) layer.q(spec.k)

                // Likewise l and m are applied together, with an unset one defaulting to 1.0.
                if (!spec.l.isNaN() || !spec.m.isNaN()) {
                    layer.m(if (spec.l.isNaN()) 1.0f else spec.l)
                    layer.p(if (spec.m.isNaN()) 1.0f else spec.m)
                }

                if (!spec.n.isNaN()) layer.c(spec.n)
                return unit
            }

            23 -> {
                val layer = arg as p2.i0_2
                val source = captured as p2.m0_2

                layer.m(source.U)
                layer.p(source.V)
                layer.c(source.W)
                // x, B, h and j are forced to 0 rather than copied from source.
                layer.x(0.0f)
                layer.B(0.0f)
                layer.q(source.X)
                layer.h(0.0f)
                layer.j(0.0f)
                layer.l(source.Y)
                layer.e(source.Z)
                layer.w(source.a0_3)
                layer.r(source.b0)
                layer.g(source.c0)
                layer.d(source.d0)
                layer.v(source.e0)

                val f0 = source.f0
                // Bit 0x80000 is set in layer.g only when Z actually changes, so an equal value
                // leaves the flags untouched.
                if (layer.Z != f0) {
                    layer.g = layer.g or 0x80000
                    layer.Z = f0
                }
                return unit
            }

            24 -> {
                r3.y_2.i(arg as r3.b0_2, (captured as r3.k).a)
                return unit
            }

            25 -> {
                r3.y_2.d(arg as r3.b0_2, captured as String)
                return unit
            }

            26 -> {
                (arg as MutableList<Float>).add((captured as m0.c1_2).invoke() as Float)
                return true
            }

            27 -> {
                val scope = arg as r2.d_2
                val layer = captured as s2.b_2
                val clipPath = layer.l

                // The clip path is applied only when n, w and the path are all set; otherwise
                // layer.c draws directly.
                if (layer.n && layer.w && clipPath != null) {
                    val drawContext = scope.n0()
                    val previousSize = drawContext.r()
                    drawContext.l().h()

                    try {
                        ((drawContext.r as n0.s_2).r as o9.v_2).l().l(clipPath)
                        layer.c(scope)
                    } finally {
                        // The finally block restores the saved size even if drawing throws.
                        a0.w_2.x(drawContext, previousSize)
                    }
                } else {
                    layer.c(scope)
                }

                return unit
            }

            28 -> {
                val event = arg as w2.b0_2
                val handler = captured as w2.b_2
                // handler.g sees each event before the optional listener i.
                handler.g(event)

                val listener = handler.i
                listener?.invoke(event)
                return unit
            }

            else -> {
                val intValue = (arg as Number).toInt()
                val callback = (captured as GiphyGridView).callback

                // Nothing changes when the grid has no callback.
                if (callback != null) {
                    val fragment = (callback as GifGridCallback).fragment as GifFragment
                    val binding = fragment.binding
                    val f: View = binding.giphyGridView

                    // 0 and 8 are View.VISIBLE and View.GONE, so a nonzero value shows the grid
                    // and hides noResult, and zero does the reverse.
                    f.setVisibility(if (intValue != 0) 0 else 8)

                    val bindingAgain = fragment.binding
                    val noResult: View = bindingAgain.noResult

                    noResult.setVisibility(if (intValue != 0) 8 else i)
                }

                return unit
            }
        }
    }
}
