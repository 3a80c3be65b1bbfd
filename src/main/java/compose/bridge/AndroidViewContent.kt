/*
 * Stores the arguments of one view-hosting call and passes them back to k.b whenever it is invoked
 * with a composer, so the same call can run again later.
 */
package compose.bridge

import android.view.View
import app.combinators.q_2
import app.coroutine2.o_2
import app.coroutine2.p_2

// Re-runs the view composable with the captured arguments on recomposition.
class AndroidViewContent(
    private val updateBlock: (View) -> Unit,
    private val modifier: q_2,
    private val resetBlock: (View) -> Unit,
    private val releaseBlock: (View) -> Unit,
    private val updateBlockAlt: (View) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, p2: Int) {
        // The incoming Int is ignored; the stored changed value is sent instead with its lowest
        // bit forced on, so 4 becomes 5 and 5 stays 5.
        k.b(
            updateBlock,
            modifier,
            resetBlock,
            releaseBlock,
            updateBlockAlt,
            composer,
            p_2.H(changed or 1),
            defaults,
        )
    }
}
