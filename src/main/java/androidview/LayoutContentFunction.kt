/*
 * Captures every argument of InteropViewHelper.InteropViewWithOptions so the call can be replayed
 * with a fresh composer. flags is ORed with 1 and run through u1.p_2.H, while changedFlags passes
 * through unchanged.
 */
package androidview

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda

class LayoutContentFunction(
    @JvmField val onBlock: (Context) -> View,
    @JvmField val modifier: i2.q_2,
    @JvmField val onReset: (View) -> Unit,
    @JvmField val onRelease: (View) -> Unit,
    @JvmField val onUpdate: (View) -> Unit,
    @JvmField val flags: Int,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), (u1.o_2, Int) -> Unit {

    // Restarts the interop view composable when its scope is recomposed
    override fun invoke(composer: u1.o_2, changed: Int) {
        InteropViewHelper.InteropViewWithOptions(onBlock, modifier, onReset, onRelease, onUpdate, composer, u1.p_2.H(flags or 1), changedFlags)
    }
}
