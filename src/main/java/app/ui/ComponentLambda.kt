/*
 * Renders one of three catalog pieces through a single three-argument function. The kind value,
 * set by whichever constructor ran, picks the branch and the casts applied to the stored fields.
 * Kind 0 emits a node with a shaped background and padding and runs row content inside it. Kind 1
 * hands the item list and a cached CatalogGridContent to a layout call. Kind 2 draws one
 * CatalogCard. Every branch reads the second argument as composer and the third as changed bit
 * flags. It works only when composer.T accepts those flags, and calls composer.W() otherwise.
 */
package app.ui

import callbacks.ItemCallback
import cards.CatalogCards
import catalog.CatalogItem
import catalog.CatalogSelection
import catalog.CatalogUiState
import grids.CatalogGridContent
import nodes.NodeUpdates
import util.Indexes

import app.ui.layout.f2_2
import app.ui.layout.g2_2
import app.ui.layout.i2_2
import app.ui.layout.k2_2

@Suppress("UNCHECKED_CAST")
class ComponentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The meaning depends on kind. It is the row content for kind 0 and the item click callback
     * for kinds 1 and 2.
     */
    @JvmField
    val action: Any?
    @JvmField
    val content: Any?
    @JvmField
    val index: Int
    /**
     * Only the three constructors set it, to 0, 1 or 2, so the else branch in invoke handles kind
     * 2.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the padding for kind 0, the grid state for kind 1, and the currently selected item for
     * kind 2, which may be null.
     */
    @JvmField
    val state: Any?
    @JvmField
    val target: Any?

    constructor(y: p2.c0_2, r: Int, w1: i0.w1_2, q: i2.q_2, e: c2.e_2) {
        kind = 0
        this.target = y
        this.index = r
        this.state = w1
        this.content = q
        this.action = e
    }
    constructor(y: List<*>, v: k0.v_2, r: CatalogUiState, c: Function1<Any?, Unit>, r2: Int) {
        kind = 1
        target = y
        state = v
        content = r
        action = c
        index = r2
    }
    constructor(y: CatalogItem, h: CatalogItem?, r: Int, i: CatalogSelection, c: Function1<Any?, Unit>) {
        kind = 2
        target = y
        index = r
        state = h
        content = i
        action = c
    }

    override fun invoke(anonymous: Any?, arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val brush = target as p2.c0_2
                val padding = state as i0.w1_2
                val rowContent = action as c2.e_2
                val composer = arg1 as u1.o_2
                val changed = arg2 as Int
                // The first argument is bit 0 of changed. The second is false only when the bits
                // under 0x11 read exactly 16. For example, changed 16 gives false, while 17 or 0
                // gives true.
                if (composer.T(
                        changed and 1,
                        (changed and 0x11) != 16)
                ) {
                    // Kind 0 uses index only to build the shape. Kind 1 passes it to
                    // CatalogGridContent, and kind 2 compares it with the category position.
                    val shape = r0.f_2.a(index)
                    // a0.x_2.g takes i2.n_2.g, brush, shape and 4. i0.c_2.C wraps the result with
                    // padding, and x appends the caller's content modifier last.
                    val modifier = i0.c_2.C(a0.x_2.g(i2.n_2.g, brush, shape, 4), padding).x(content as i2.q_2)
                    val measurePolicy: g2_2 = f2_2.a(
                        i0.l.a,
                        i2.d_2.P,
                        composer,
                        0
                    )
                    val compositeKeyHash = composer.T.hashCode()
                    val compositionLocalMap = composer.m()
                    val materializerOf = i2.a_2.c(modifier, composer)
                    val factory = j3.g_2.b
                    // The calls run in a fixed sequence. First g0, then l(factory) when composer.S
                    // is true or q0 otherwise, then the E updates. rowContent runs after those
                    // updates and before r(true).
                    composer.g0()
                    if (composer.S) composer.l(factory)
                    else composer.q0()
                    u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                    u1.p_2.E(compositionLocalMap, composer, j3.g_2.e)
                    val composeUiNode2 = j3.g_2.g
                    // The key hash is written only when composer.S is set or the stored value
                    // differs from compositeKeyHash, so an unchanged hash is not written again.
                    if (composer.S || composer.O() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            composeUiNode2
                        )
                    }
                    u1.p_2.E(materializerOf, composer, j3.g_2.d)
                    rowContent.invoke(i2_2.a, composer, 6)
                    composer.r(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val items = target as Collection<*>
                val gridState = state as k0.v_2
                val catalogState = content as CatalogUiState
                val onItemClick = action as Function1<Any?, Unit>
                val composer = arg1 as u1.o_2
                val changed = arg2 as Int
                if (composer.T(
                        changed and 1,
                        (changed and 0x11) != 16
                    )
                ) {
                    val modifier = k2_2.a
                    val contentPadding = i0.c_2.e(16, 0.0f, 2)
                    // hasItems is false for an empty collection and goes to the layout call as its
                    // seventh argument.
                    val hasItems = !items.isEmpty()
                    val arrangement = i0.l.g(12)
                    // Uses non-short-circuit or, so all three checks run on each pass even after
                    // an earlier one has reported a change.
                    val invalid = composer.i(items) or composer.i(catalogState) or composer.g(onItemClick)
                    var gridContent = composer.O()
                    // The grid content is rebuilt when items, catalogState or onItemClick changed,
                    // or when the stored value is the u1.k.a sentinel. Otherwise the stored object
                    // is passed on as it is.
                    if (invalid || gridContent === u1.k.a) {
                        val created = CatalogGridContent(items, catalogState, onItemClick, index, 0)
                        composer.n0(created)
                        gridContent = created
                    }
                    com.google.android.gms.internal.play_billing.n1_2.f(
                        modifier,
                        gridState,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        hasItems,
                        null,
                        gridContent as Function1<Any?, Unit>,
                        composer,
                        24966,
                        360
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val item = target as CatalogItem
                val selected = state as CatalogItem?
                val selection = content as CatalogSelection
                val onItemClick = action as Function1<Any?, Unit>
                val composer = arg1 as u1.o_2
                val changed = arg2 as Int
                var isCurrent = false
                if (composer.T(
                        changed and 1,
                        (changed and 0x11) != 16
                    )
                ) {
                    // This is false when nothing is selected. Otherwise items match by id, so a
                    // different object with the same id still counts as selected.
                    val isSelected = selected != null && item.id == selected.id
                    val n = Indexes.indexOf(selection.category)
                    // For example, with index 2 and Indexes.indexOf returning 2 for
                    // selection.category, the card is marked current. Any other result leaves
                    // isCurrent false.
                    if (index == n) {
                        isCurrent = true
                    }
                    val invalid = composer.g(onItemClick) or composer.i(item)
                    var onClick = composer.O()
                    // A new ItemCallback bound to this item is stored when the callback or the
                    // item changed, or when the stored value is u1.k.a.
                    if (invalid || onClick === u1.k.a) {
                        onClick = ItemCallback(onItemClick, 3, item)
                        composer.n0(onClick)
                    }
                    CatalogCards.CatalogCard(item, isSelected, isCurrent, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.W()
                }
            }
        }
    }
}
