/*
 * Gathers six callbacks behind one two-argument function, chosen by kind: a composable body
 * switched by a boolean state, a draw step for a layout coordinator, a guarded insertion into a
 * node list, a forwarding composable, a GIF item click handler and a handler for search
 * suggestions. The click constructor always sets kind 4 and the view constructor always sets kind
 * 3, while the general constructor takes kind from its caller. payload and target change type with
 * kind, so a wrong pairing fails at the casts in invoke.
 */
package app.ui3

import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import k3.k2_2
import kotlin.jvm.internal.Lambda

class SuggestionsLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    constructor(onItemClick: ((Any?, Any?) -> Any?)?, gifsView: uj.r_2) : super(2) {
        this.kind = 4
        this.payload = onItemClick
        this.target = gifsView
    }

    constructor(target: Any?, kind: Int, payload: Any?) : super(2) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(view: k3.v_2, content: (Any?, Any?) -> Any?, changed: Int) : super(2) {
        this.kind = 3
        this.target = view
        this.payload = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val payload = this.payload
        val target = this.target
        return when (kind) {
            0 -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Kind 0 reads a Boolean from target's g state and hands it to e0 and g. When
                    // the state is false, the result of g decides between U() and the reader-based
                    // branch below.
                    val value = (target as k0_2).g.value as Boolean
                    val active: Boolean = value
                    val content = payload as (Any?, Any?) -> Any?
                    composer.e0(value)
                    val activeChanged = composer.g(active)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        // With the state false, a nonzero l_2 triggers u1.r_2.a with the message
                        // below. After that, the S property gates the whole removal step.
                        if (composer.l_2 != 0) {
                            u1.r_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composer.S) {
                            if (!activeChanged) {
                                composer.U()
                            } else {
                                // start and end are read from G's g and h before M is updated.
                                // They are then passed with composer.s to u1.p_2.i, and G.t() is
                                // called last.
                                val reader = composer.G
                                val start = reader.g
                                val end = reader.h
                                val changeListWriter = composer.M
                                changeListWriter.d(false)
                                changeListWriter.b.b.M(v1.i_2.c)
                                u1.p_2.i(start, end, composer.s)
                                composer.G.t()
                            }
                        }
                    }
                    composer.t()
                } else {
                    composer.V()
                }
                unit
            }
            1 -> {
                val canvas = first as p2.p_2
                val parentLayer = second as s2.b_2
                val coordinator = target as j3.b1_2
                val layoutNode = coordinator.U
                // When I() is false, nothing is drawn and q0 is set to true. A successful pass
                // first stores the canvas and parent layer in n0 and m0 and then clears q0, so q0
                // reflects only the latest call.
                if (layoutNode.I()) {
                    coordinator.n0 = canvas
                    coordinator.m0 = parentLayer
                    val snapshotObserver: j3.m1 = (j3.i0_2.a(layoutNode) as k3.v_2).snapshotObserver
                    val graphicsLayerScope: p2.i0_2 = j3.b1_2.t0
                    val onCommit = j3.d_2.K
                    val drawBlock = payload as j3.a1_2
                    snapshotObserver.a.d(coordinator, onCommit, drawBlock)
                    coordinator.q0 = false
                } else {
                    coordinator.q0 = true
                }
                unit
            }
            2 -> {
                val index = (first as Number).toInt()
                val node = second as r3.s_2
                val nodes = payload as k2.e_2
                // The node is inserted at index only when b.b(node.g) on the target is false, and
                // only then is N notified with Unit. Otherwise the call changes nothing.
                if (!(target as k2_2).b.b(node.g)) {
                    nodes.k(index, node)
                    nodes.N.k(unit)
                }
                unit
            }
            3 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                k3.m0_2.a(target as k3.v_2, payload as (Any?, Any?) -> Unit, composer, u1.p_2.H(1))
                unit
            }
            4 -> {
                val item = first as uj.s_2
                val position = (second as Number).toInt()
                // Tracking runs before the callback and only for a non-null media. onItemClick
                // still runs for items without media, as long as it was provided.
                val media: Media? = item.a()
                if (media != null) {
                    (target as uj.r_2).`getGifTrackingManager$giphy_ui_2_3_18_release`().b(media, ActionType.CLICK)
                }
                val onItemClick = payload as ((Any?, Any?) -> Any?)?
                if (onItemClick != null) {
                    onItemClick.invoke(item, position)
                }
                unit
            }
            else -> {
                var list = first as List<pj.e_2>
                val error = second as Throwable?
                val searchBar = target as xj.b_2
                val query = payload as String
                // The typed query is offered as the first suggestion unless it starts with '@'
                if (searchBar.`getGiphySettings$giphy_ui_2_3_18_release`().T) {
                    val contentTypes: Array<pj.b_2> = searchBar.`getGiphySettings$giphy_ui_2_3_18_release`().r
                    val text = pj.b_2.text
                    if (mh0.l.M(contentTypes, text) && !wj0.b_2.s(text).contains(searchBar.`getContentType$giphy_ui_2_3_18_release`())
                        && query.length != 0
                    ) {
                        val firstChar: Char?
                        if (query.length == 0) {
                            firstChar = null
                        } else {
                            firstChar = query[0]
                        }
                        if (firstChar == null || firstChar != '@') {
                            // The insertion goes into the list returned by H0, which then replaces
                            // list for everything below.
                            val withQuery = mh0.m_2.H0(list)
                            list = withQuery
                            withQuery.add(0, pj.e_2(5, query))
                        }
                    }
                }
                // An empty final list turns suggestions off and calls t, and a non-empty one calls
                // x. When the suggestions view exists, its adapter receives the final list in d
                // and is told through f().
                searchBar.`setCanShowSuggestions$giphy_ui_2_3_18_release`(!list.isEmpty())
                if (list.isEmpty()) {
                    xj.g_2.t(searchBar)
                } else {
                    xj.g_2.x(searchBar)
                }
                val suggestionsView = searchBar.`getSuggestionsView$giphy_ui_2_3_18_release`()
                if (suggestionsView != null) {
                    val adapter = suggestionsView.a0
                    adapter.d = list
                    adapter.f()
                }
                unit
            }
        }
    }
}
