@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidview

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class LayoutContentFunction(
    @JvmField val onBlock: (Context) -> View,
    @JvmField val modifier: Modifier,
    @JvmField val onReset: (View) -> Unit,
    @JvmField val onRelease: (View) -> Unit,
    @JvmField val onUpdate: (View) -> Unit,
    @JvmField val flags: Int,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    // Restarts the interop view composable when its scope is recomposed
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on flags before they go to u1.p_2.H. The stored flags field stays
        // unchanged, so every restart starts from the same value.
        InteropViewHelper.InteropViewWithOptions(onBlock, modifier, onReset, onRelease, onUpdate, composer, updateChangedFlags(flags or 1), changedFlags)
    }
}
