@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package compose.bridge

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

// Re-runs the view composable with the captured arguments on recomposition.
class AndroidViewContent(
    private val updateBlock: (View) -> Unit,
    private val modifier: Modifier,
    private val resetBlock: (View) -> Unit,
    private val releaseBlock: (View) -> Unit,
    private val updateBlockAlt: (View) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming p2 is ignored. The captured changed value is reused with bit 0 forced on before
     * passing through p_2.H.
     */
    override fun invoke(composer: Composer, p2: Int) {
        k.b(
            updateBlock,
            modifier,
            resetBlock,
            releaseBlock,
            updateBlockAlt,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
