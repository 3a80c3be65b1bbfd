/*
 * Stores the arguments needed to call one of seven composables again. Each constructor fixes
 * [kind] and maps its parameters into six generic slots, a Boolean flag and the caller's change
 * bits. invoke receives a Composer and an Int. For every kind except 5, it calls the composable
 * with the slots cast back into that composable's parameter order and with changedBits passed
 * through updateChangedFlags. Kind 5 instead lays out its own node and decides whether selection
 * handles are shown. The constructors reorder parameters, so the slot a value lands in does not
 * always match its position in the call.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import exports.ExportModel
import app.ui6.a8_2
import app.ui6.d8_2
import app.ui6.i0_2
import app.ui6.j3_2
import app.ui6.m7_2
import app.ui6.p3_2
import app.ui6.r4_2
import app.ui6.x3_2
import p2.l0_2
import app.editor5.a1_2
import app.editor5.j0_2
import app.editor5.q0_2
import app.editor5.w0_2
import templatelist.TemplateListState
import templatesection.TemplateSection
import textfield.p_2
import textfield.w_2

/**
 * Restart lambdas that call a composable again with its captured arguments;
 * [kind] selects the composable.
 */
class ComposeBodyLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors. 0 calls ExportsGrid, 1 p3_2.b, 2 x3_2.b, 3 r4_2.c, 4 a8_2.b
     * and 6 TemplateSection, while 5 runs the inline layout; any value not listed also reaches
     * TemplateSection.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * Every constructor sets these. changedBits holds the flags given at construction, and every
     * kind except 5 forwards it after setting its lowest bit.
     */
    val fifth: Any?
    val sixth: Any?
    val changedBits: Int

    constructor(
        first: c2.f_2,
        second: c2.f_2,
        third: c2.f_2,
        fourth: Function2<*, *, *>,
        flag: Boolean,
        fifth: Function0<*>,
        sixth: Function0<*>,
        changedBits: Int,
    ) {
        // Kind 3: the three c2.f_2 values go to first, second and third in the order r4_2.c takes
        // them.
        kind = 3
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        second: c2.f_2,
        flag: Boolean,
        third: ed0.h_2,
        first: Modifier,
        fourth: Function2<*, *, *>,
        fifth: l0_2,
        sixth: i0_2,
        changedBits: Int,
    ) {
        // Kind 2: x3_2.b takes the c2.f_2 value first, so it is stored in second with the Modifier
        // in first, and invoke swaps them back.
        kind = 2
        this.second = second
        this.flag = flag
        this.third = third
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        first: g1.y0_2,
        second: a1_2,
        flag: Boolean,
        fourth: Function1<*, *>,
        third: w_2,
        fifth: p_2,
        sixth: h4.c_2,
        changedBits: Int,
    ) {
        // Kind 5: the Function1 goes to fourth and the w_2 value to third, the reverse of their
        // parameter order here.
        kind = 5
        this.first = first
        this.second = second
        this.flag = flag
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        second: i0.g2_2,
        flag: Boolean,
        third: ed0.h_2,
        fourth: c2.f_2,
        first: Modifier,
        fifth: Function2<*, *, *>,
        sixth: j3_2,
        changedBits: Int,
    ) {
        // Kind 1: the i0.g2_2 value is stored in second and the Modifier in first, matching how
        // invoke rebuilds p3_2.b's arguments.
        kind = 1
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.first = first
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        first: Modifier,
        second: List<*>,
        flag: Boolean,
        third: ExportModel,
        fourth: Function1<*, *>,
        fifth: Function1<*, *>,
        sixth: Function1<*, *>,
        changedBits: Int,
    ) {
        // Kind 0 keeps ExportsGrid's parameter order slot for slot.
        kind = 0
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        first: Modifier,
        third: TemplateListState,
        fourth: Function0<*>,
        second: List<*>,
        flag: Boolean,
        fifth: Function0<*>,
        sixth: Function0<*>,
        changedBits: Int,
    ) {
        // Kind 6: TemplateSection takes the list state before the list, so the state is stored in
        // third and the list in second.
        kind = 6
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(
        second: d8_2,
        first: Modifier,
        flag: Boolean,
        third: m7_2,
        fourth: g0.l,
        fifth: Function3<*, *, *, *>,
        sixth: c2.f_2,
        changedBits: Int,
    ) {
        // Kind 4: the d8_2 value is stored in second and the Modifier in first, and invoke
        // restores a8_2.b's order.
        kind = 4
        this.second = second
        this.first = first
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    /**
     * p2 carries the restart flags. Only kind 5 reads it; the other kinds forward their stored
     * changedBits instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer: Composer = p1 as Composer
        val flags: Int = p2 as Int

        when (kind) {
            0 -> {
                // The lowest bit is set before updateChangedFlags adjusts the stored bits, and
                // every kind except 5 repeats this step.
                val changed = updateChangedFlags(changedBits or 1)
                ExportsGrid(
                    first as Modifier,
                    second as List<*>,
                    flag,
                    third as ExportModel,
                    fourth as Function1<Any?, Any?>,
                    fifth as Function1<Any?, Any?>,
                    sixth as Function1<Any?, Any?>,
                    composer,
                    changed,
                )
            }

            1 -> {
                val changed = updateChangedFlags(changedBits or 1)
                p3_2.b(
                    second as i0.g2_2,
                    flag,
                    third as ed0.h_2,
                    fourth as c2.f_2,
                    first as Modifier,
                    fifth as Function2<Any?, Any?, Any?>,
                    sixth as j3_2,
                    composer,
                    changed,
                )
            }

            2 -> {
                val changed = updateChangedFlags(changedBits or 1)
                x3_2.b(
                    second as c2.f_2,
                    flag,
                    third as ed0.h_2,
                    first as Modifier,
                    fourth as Function2<Any?, Any?, Any?>,
                    fifth as l0_2,
                    sixth as i0_2,
                    composer,
                    changed,
                )
            }

            3 -> {
                val changed = updateChangedFlags(changedBits or 1)
                r4_2.c(
                    first as c2.f_2,
                    second as c2.f_2,
                    third as c2.f_2,
                    fourth as Function2<Any?, Any?, Any?>,
                    flag,
                    fifth as Function0<Any?>,
                    sixth as Function0<Any?>,
                    composer,
                    changed,
                )
            }

            4 -> {
                val changed = updateChangedFlags(changedBits or 1)
                a8_2.b(
                    second as d8_2,
                    first as Modifier,
                    flag,
                    third as m7_2,
                    fourth as g0.l,
                    fifth as Function3<Any?, Any?, Any?, Any?>,
                    sixth as c2.f_2,
                    composer,
                    changed,
                )
            }

            5 -> {
                val layer = first as g1.y0_2
                val selectionState = second as a1_2
                val onValueChange = fourth as Function1<Any?, Any?>
                val value = third as w_2
                val offsetMapping = fifth as p_2
                val density = sixth as h4.c_2
                var showHandles = true
                // The body can be skipped only when the low two bits of flags equal 2 and the
                // composer allows skipping. For example, flags 2 may skip and reuse the previous
                // content through skipToGroupEnd, while flags 3 always runs the layout.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The measure policy is built anew on each run from the captured values and
                    // changedBits.
                    val measurePolicy = j0_2(selectionState, onValueChange, value, offsetMapping, density, changedBits)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = i2.a_2.c(Modifier, composer)
                    val factory = j3.g_2.b
                    // Inlined layout node: create or reuse it, then apply its properties
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node's properties are applied while the node is open, after it is
                    // created or reused, and endNode then closes it.
                    u1.p_2.E(j3.g_2.f, measurePolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, modifier, composer)
                    composer.endNode()
                    val handleState = selectionState.a()
                    // Handles show only when the handle state is not None, a layout result exists,
                    // its m() check is true and flag is true. With state None, the layout result
                    // is never read and showHandles becomes false.
                    if (handleState != q0_2.None && selectionState.c() != null) {
                        val layoutResult = selectionState.c()!!
                        if (!layoutResult.m() || !flag) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    w0_2.j(layer, showHandles, composer, 0)
                    // The cursor state with flag set opens one group and calls w0_2.k on layer;
                    // any other case opens a different, empty group. The single
                    // endReplaceableGroup below closes whichever group was opened.
                    if (selectionState.a() == q0_2.Cursor && flag) {
                        composer.startReplaceableGroup(-714666198)
                        w0_2.k(layer, composer, 0)
                    } else {
                        composer.startReplaceableGroup(-747377894)
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for kind 6, and for any kind value not listed.
                val changed = updateChangedFlags(changedBits or 1)
                TemplateSection(
                    first as Modifier,
                    third as TemplateListState,
                    fourth as Function0<Any?>,
                    second as List<*>,
                    flag,
                    fifth as Function0<Any?>,
                    sixth as Function0<Any?>,
                    composer,
                    changed,
                )
            }
        }
        return Unit
    }
}
