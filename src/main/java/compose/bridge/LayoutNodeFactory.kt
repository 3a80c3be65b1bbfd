/*
 * Each invoke builds a new x_2 from the captured constructor arguments and returns only its
 * layoutNode.
 */
package compose.bridge

import android.content.Context
import android.view.View
import app.saveable.h_2
import j3.f0_2
import j3.k1_2
import app.coroutine2.n_2

class LayoutNodeFactory(
    private val context: Context,
    private val ownerInitBlock: (View) -> Unit,
    private val layoutParams: n_2,
    private val focusState: h_2,
    private val layoutKind: Int,
    private val hostView: View,
) : () -> f0_2 {
    /**
     * hostView must implement k1_2, or this cast throws.
     */
    override fun invoke() = x_2(
        context,
        ownerInitBlock,
        layoutParams,
        focusState,
        layoutKind,
        hostView as k1_2,
    ).layoutNode
}
