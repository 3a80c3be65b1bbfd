/*
 * Shows an item picker over state.options only while state.isVisible is true. The function keeps
 * one scope object and one OptionSelectHandler in composer slots, and rebuilds the handler only
 * when a change check fires or its slot is empty. At the end it attaches a RestartLambda holding
 * the same arguments to the object composer.s() returns, when that is not null.
 */
package preview

import app.common.AppUtils
import app.ui.composables.ComposeSlotLambda2
import app.ui.restart.RestartLambda
import app.compose4.f_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import mi0.y_2
import app.ui6.c3_2
import app.ui6.f7_2
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2

/** Content slot handed to the item picker. */
@JvmField
val contentLambda: f_2 = f_2(-193673717, ComposeSlotLambda2(8), false)

fun PreviewOptionsSheet(
    modifier: q_2?,
    state: PreviewOptionsState,
    onDismissRequest: () -> Unit,
    onItemClick: (Any?) -> Unit,
    composer: o_2,
    changed: Int
) {
    composer.d0(1172276629)
    // Bits 6 are always set, then 32 or 16 for state, 256 or 128 for onDismissRequest and 2048 or
    // 1024 for onItemClick, depending on composer.h. For example 6, 16, 128 and 2048 give 2198.
    val dirty = changed or 6 or
        (if (composer.h(state)) 32 else 16) or
        (if (composer.h(onDismissRequest)) 256 else 128) or
        (if (composer.h(onItemClick)) 2048 else 1024)
    // Set in both branches: n_2.g when the content runs, and the incoming modifier when
    // composer.V() runs instead.
    val restartModifier: q_2?
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // A scope is created and stored only when the slot equals empty, so later calls reuse the
        // same one.
        var remembered = composer.N()
        val empty = k.a
        if (remembered === empty) {
            remembered = p_2.o(composer)
            composer.m0(remembered)
        }
        val scope = remembered as y_2
        val companion = n_2.g
        if (state.isVisible) {
            composer.b0(914257205)
            val options = state.options
            val sheetState: f7_2 = c3_2.f(6, 2, composer)
            // Non-short-circuit so every change check is recorded
            val invalid = ((dirty and 0x380) == 256) or composer.h(scope) or ((dirty and 0x1c00) == 2048)
            var onSelect = composer.N()
            // (dirty and 0x380) == 256 holds only when onDismissRequest chose 256 and changed adds
            // no other bits in that range; likewise 0x1c00 and 2048 for onItemClick.
            if (invalid || onSelect === empty) {
                onSelect = OptionSelectHandler(scope, onDismissRequest, onItemClick, 0)
                composer.m0(onSelect)
            }
            // (dirty shl 6) and 0xe000 keeps only the onDismissRequest bits moved up six places,
            // e.g. 256 becomes 16384.
            @Suppress("UNCHECKED_CAST")
            AppUtils.itemPickerDialog(
                companion, null, options, onSelect as (Any?) -> Any?, onDismissRequest, null, sheetState,
                false, false, null, null, contentLambda, null, composer,
                6 or ((dirty shl 6) and 0xe000), 384, 12194
            )
        } else {
            composer.b0(913385485)
        }
        composer.q(false)
        restartModifier = companion
    } else {
        composer.V()
        restartModifier = modifier
    }
    val recomposeScope = composer.s()
    if (recomposeScope != null) {
        // changed, not dirty, is stored, so a restart starts again from the caller's bits.
        recomposeScope.d = RestartLambda(restartModifier, state, onDismissRequest, onItemClick, changed, 2)
    }
}
