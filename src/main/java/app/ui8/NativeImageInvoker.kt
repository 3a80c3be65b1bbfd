/*
 * Calls b on c_2 with the captured modifier, details state and block, passing the stored changed
 * flags with bit 0 set and run through ComposeStateHolder.updateFlags; both kind branches make the
 * same call.
 */
package app.ui8

import history.HistoryDetailsState
import app.runtime.ComposeStateHolder
import app.runtime.Composer
import ui.Modifier

class NativeImageInvoker(
    val modifier: Modifier,
    val clip: HistoryDetailsState,
    val block: () -> Unit,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // changed or 1 sets the lowest bit, so 4 becomes 5 before updateFlags receives it.
                val updated = ComposeStateHolder.updateFlags(changed or 1)
                com.facebook.imagepipeline.nativecode.c_2.b(modifier, clip, block, composer, updated)
            }
            else -> {
                val updated = ComposeStateHolder.updateFlags(changed or 1)
                com.facebook.imagepipeline.nativecode.c_2.b(modifier, clip, block, composer, updated)
            }
        }
    }
}
