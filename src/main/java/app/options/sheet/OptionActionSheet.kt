/*
 * Shows an item picker for an OptionActionViewState only while it is visible. It passes the items,
 * the click and dismiss callbacks, the two file-level lambdas and a check-change lambda to
 * AppUtils.itemPickerDialog.
 */
package app.options.sheet

import app.anchor.CheckChangeSlotLambda
import app.common.AppUtils
import app.compose2.StyleScreenLambda
import app.ui.composables.ComposeSlotLambda2
import app.compose4.f_2
import app.compose4.g_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import app.ui6.c3_2
import app.runtime.o_2

val headerLambda = f_2(
    -314792984,
    ComposeSlotLambda2(16),
    false
)

val itemLambda = f_2(
    1500694505,
    ComposeSlotLambda2(17),
    false
)

fun OptionActionSheet(
    modifier: q_2?,
    state: OptionActionViewState,
    onDismissRequest: () -> Unit,
    onItemClick: (Any?) -> Unit,
    onItemCheckChange: (Any?) -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(45249779)
    // The modifier is always treated as defaulted
    var dirty = changed or 6 or
        (if (composer.h(state)) 32 else 16) or
        (if (composer.h(onDismissRequest)) 256 else 128) or
        (if (composer.h(onItemClick)) 2048 else 1024)
    // Bits 13 and 14 are checked only when changed leaves them clear; otherwise the caller's bits
    // stand, so changed 0x4000 keeps bit 14 and skips h().
    if ((changed and 0x6000) == 0) {
        dirty = dirty or
            (if (composer.h(onItemCheckChange)) 16384 else 8192)
    }
    // Mask 0x2493 keeps bit 0 and the low bit of each slot; 9362 means every check took its lower
    // value, and that is the only case that calls V.
    val resultModifier: q_2?
    if (composer.S(
            dirty and 1,
            (dirty and 0x2493) != 9362
        )
    ) {
        val companion = n_2.g
        if (state.isVisible) {
            composer.b0(-583291922)
            val list = state.items
            val modalSheetHost = c3_2.f(6, 2, composer)
            val lambdaDispatcher = CheckChangeSlotLambda(onItemCheckChange, 1)
            val composableLambdaD = g_2.d(-978785302, lambdaDispatcher, composer)
            // Flag 0x1c0e keeps the modifier's bits 1 to 3 and onItemClick's bits 10 to 12, which
            // sit in the same slots in the dialog, while shift 6 moves onDismissRequest's bits 7
            // to 9 to bits 13 to 15; state's bits are dropped because only state.items is passed.
            AppUtils.itemPickerDialog(
                companion,
                null,
                list,
                onItemClick,
                onDismissRequest,
                null,
                modalSheetHost,
                false,
                false,
                null,
                headerLambda,
                itemLambda,
                composableLambdaD,
                composer,
                (dirty and 0x1c0e) or ((dirty shl 6) and 0xe000),
                3504,
                1954
            )
        } else {
            composer.b0(-584296849)
        }
        composer.q(false)
        resultModifier = companion
    } else {
        composer.V()
        resultModifier = modifier
    }
    // Lets the runtime re-run this function when its scope is invalidated
    val scopeUpdateS = composer.s()
    if (scopeUpdateS != null) {
        scopeUpdateS.d = StyleScreenLambda(
            resultModifier,
            state,
            onDismissRequest,
            onItemClick,
            onItemCheckChange,
            changed,
            5
        )
    }
}
