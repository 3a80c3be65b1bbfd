@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package preview

import app.common.AppUtils
import app.ui.composables.ComposeSlotLambda2
import app.ui.restart.RestartLambda
import app.compose4.f_2
import kotlinx.coroutines.CoroutineScope
import app.ui6.c3_2
import app.ui6.f7_2
import androidx.compose.runtime.Composer
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import androidx.compose.runtime.createCompositionCoroutineScope

/** Content slot handed to the item picker. */
@JvmField
val contentLambda: f_2 = f_2(-193673717, ComposeSlotLambda2(8), false)

fun PreviewOptionsSheet(
    modifier: Modifier?,
    state: PreviewOptionsState,
    onDismissRequest: () -> Unit,
    onItemClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1172276629)
    // Each argument owns a bit field: state at 16/32, onDismissRequest at 128/256, onItemClick at
    // 1024/2048, with the higher value meaning h reported a change. For example, if only
    // onItemClick changed, dirty = changed | 6 | 16 | 128 | 2048.
    val dirty = changed or 6 or
        (if (composer.changedInstance(state)) 32 else 16) or
        (if (composer.changedInstance(onDismissRequest)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    val restartModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // The scope is created only on the first pass and stored, so later passes reuse the same
        // y_2.
        if (remembered === empty) {
            remembered = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(remembered)
        }
        val scope = remembered as CoroutineScope
        val companion = Modifier
        if (state.isVisible) {
            composer.startReplaceGroup(914257205)
            val options = state.options
            val sheetState: f7_2 = c3_2.f(6, 2, composer)
            // Non-short-circuit so every change check is recorded
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(scope) or ((dirty and 0x1c00) == 2048)
            var onSelect = composer.rememberedValue()
            // The handler is rebuilt when either callback or the scope changed, so it never holds
            // stale lambdas.
            if (invalid || onSelect === empty) {
                onSelect = OptionSelectHandler(scope, onDismissRequest, onItemClick, 0)
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            AppUtils.itemPickerDialog(
                companion, null, options, onSelect as (Any?) -> Any?, onDismissRequest, null, sheetState,
                false, false, null, null, contentLambda, null, composer,
                6 or ((dirty shl 6) and 0xe000), 384, 12194
            )
        } else {
            composer.startReplaceGroup(913385485)
        }
        composer.endReplaceGroup()
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // Restarts pass the original changed value, not dirty.
        recomposeScope.updateScope(RestartLambda(restartModifier, state, onDismissRequest, onItemClick, changed, 2))
    }
}
