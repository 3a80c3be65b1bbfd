/*
 * Wraps a no-argument callback as a one-argument function, with kind choosing what happens to the
 * argument and to the callback's result. Some kinds ignore the argument and return Unit, and some
 * pass the result through. Others apply the result to the argument: dismissing a Dialog, building
 * an IntOffset or setting progress semantics.
 */
package app.dialogs

import android.app.Dialog
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.IntOffset

// Function1 adapters that run a Function0 callback
internal class LambdaAdapter(private val callback: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as Dialog)
                // The callback runs before p1 is dismissed.
                callback.invoke()
                p1.dismiss()
                return Unit
            }
            1 -> {
                // toInt truncates toward zero, so a result of 12.9 gives IntOffset(12, 0).
                return IntOffset((callback.invoke() as Number).toInt(), 0)
            }
            2 -> {
                callback.invoke()
                return Unit
            }
            3 -> {
                // Kinds 3 and 4 return the callback's own result instead of Unit.
                return callback.invoke()
            }
            4 -> {
                return callback.invoke()
            }
            5 -> {
                callback.invoke()
                return Unit
            }
            6 -> {
                callback.invoke()
                return Unit
            }
            7 -> {
                (p1 as p2.k0_2).c((callback.invoke() as Number).toFloat())
                return Unit
            }
            8 -> {
                callback.invoke()
                return Unit
            }
            9 -> {
                callback.invoke()
                return Unit
            }
            10 -> {
                (p1 as p2.k0_2).c((callback.invoke() as Number).toFloat())
                return Unit
            }
            11 -> {
                // NaN progress is reported as 0
                val progress = (callback.invoke() as Float).takeUnless { it.isNaN() } ?: 0f
                (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f, 0)
                return Unit
            }
            12 -> {
                // The range is fixed at 0 to 1 with 0 steps, so progress is continuous; for
                // example, 0.25 reports a quarter.
                val progress = (callback.invoke() as Float).takeUnless { it.isNaN() } ?: 0f
                (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f, 0)
                return Unit
            }
            13 -> {
                // A result that is not a Number fails here with ClassCastException.
                return (callback.invoke() as Number).toFloat()
            }
            else -> {
                callback.invoke()
                return Unit
            }
        }
    }
}
