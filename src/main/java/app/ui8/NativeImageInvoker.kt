@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui8

import history.HistoryDetailsState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class NativeImageInvoker(
    val modifier: Modifier,
    val clip: HistoryDetailsState,
    val block: () -> Unit,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are not used. Both kinds make the same call, passing the captured changed
     * value with bit 1 forced on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val updated = updateChangedFlags(changed or 1)
                com.facebook.imagepipeline.nativecode.c_2.b(modifier, clip, block, composer, updated)
            }
            else -> {
                val updated = updateChangedFlags(changed or 1)
                com.facebook.imagepipeline.nativecode.c_2.b(modifier, clip, block, composer, updated)
            }
        }
    }
}
