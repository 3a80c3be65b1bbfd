/*
 * Implements a three-argument composable body whose behaviour is chosen by _instance. Branch 0
 * lays out a list of items in a scrolling row. Any other value emits one row node painted with a
 * brush in a shape around caller content. Each public constructor fixes _instance and puts its
 * arguments into the generic item, format, size and state slots, which invoke casts back in the
 * matching branch. In invoke the second argument is the composer and the third the changed flags;
 * the first is never read.
 */
package app.compose2

import app.items.ItemHandler

class ComponentLambda private constructor(
    @JvmField val _instance: Int,
    @JvmField val item: Any?,
    @JvmField val format: Any?,
    @JvmField val size: Any?,
    @JvmField val state: Function<*>,
    @JvmField val position: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects branch 0, with items in item, listState in format, handler in size and onItemClick
     * in state.
     */
    constructor(
        items: List<*>,
        listState: k0.v_2,
        handler: ItemHandler,
        onItemClick: Function1<*, *>,
        position: Int
    ) : this(0, items, listState, handler, onItemClick, position)

    /**
     * Selects branch 1, with brush in item, contentPadding in format, modifier in size and content
     * in state; here position is only passed to r0.f_2.a to build the shape.
     */
    constructor(
        brush: p2.b0_2,
        position: Int,
        contentPadding: i0.v1_2,
        modifier: i2.q_2,
        content: c2.f_2
    ) : this(1, brush, contentPadding, modifier, content, position)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (_instance) {
            0 -> {
                // Content of ComponentWithLoading: a horizontally scrolling row of the items
                val items = item as List<*>
                val listState = format as k0.v_2
                val handler = size as ItemHandler
                val onItemClick = state as Function1<*, *>
                val composer = composerArg as u1.o_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = i0.j2_2.a
                    val contentPadding = i0.c_2.e(16f, 0f, 2)
                    // An empty list gives false, so an empty row is built with scrolling off.
                    val scrollEnabled = !items.isEmpty()
                    val arrangement = i0.m_2.g(12f)
                    // position is part of the check because the ScopedLambda stores it as pack and
                    // hands it to every item.
                    val invalid = composer.h(items) or composer.h(handler) or composer.f(onItemClick) or
                        composer.h(position)
                    var rowContent = composer.N()
                    // The stored object is reused unless an input was reported changed or it is
                    // the u1.k.a marker; only then is a new ScopedLambda with instance 0 built and
                    // passed to composer.m0.
                    if (invalid || rowContent === u1.k.a) {
                        val created = ScopedLambda(items, handler, onItemClick, position, 0)
                        composer.m0(created)
                        rowContent = created
                    }
                    androidx.datastore.preferences.protobuf.i1.b(
                        rowModifier,
                        listState,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        scrollEnabled,
                        null,
                        rowContent as Function1<k0.h_2, Unit>,
                        composer,
                        24966,
                        360
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Button content: a row with a brush background in a rounded shape
                val brush = item as p2.b0_2
                val contentPadding = format as i0.v1_2
                val modifier = size as i2.q_2
                val content = state as c2.f_2
                val composer = composerArg as u1.o_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val shape = r0.f_2.a(position)
                    val rowModifier = i0.c_2.C(a0.x_2.f(i2.n_2.g, brush, shape, 4), contentPadding).x(modifier)
                    val measurePolicy = i0.e2_2.a(i0.m_2.a, i2.d_2.P, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(rowModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, measurePolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    val setKeyHash = j3.g_2.g
                    // compositeKeyHash is the Long composer.T folded to an Int by Long.hashCode,
                    // with the upper and lower 32 bits xored; it is passed on when composer.S is
                    // true or composer.N() differs from it.
                    if (composer.S || composer.N() != compositeKeyHash) {
                        ei.b_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    u1.p_2.E(j3.g_2.d, materialized, composer)
                    // content runs between composer.f0() and composer.q(true), after the four
                    // u1.p_2.E calls, with i0.h2_2.a as its receiver.
                    content.invoke(i0.h2_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
