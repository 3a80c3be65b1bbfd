/*
 * Wraps a sheet-hiding action as a no-argument callback: each call launches a new
 * DismissSuspendLambda in scope with sheetState and onHide, and returns without waiting for it.
 */
package app.bottomsheets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.layout2.z6_2
import app.ui.screens.DismissSuspendLambda

// Hides a bottom sheet; [variant] tells which sheet it belongs to.
class HideSheetFunction(
    val scope: CoroutineScope,
    val sheetState: z6_2,
    val onHide: () -> Unit,
    val variant: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Only the last argument to DismissSuspendLambda depends on variant: 0 maps to 1, 1 to 3,
        // 2 to 6, and every other value, negative ones included, to 7.
        when (variant) {
            0 -> {
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 1))
            }
            1 -> {
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 3))
            }
            2 -> {
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 6))
            }
            else -> {
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 7))
            }
        }
    }
}
