/*
 * Zero-argument factory that casts the captured view to j3.k1. It builds a FrameAdjustments from
 * the other captured values plus that owner and returns its layoutNode.
 */
package androidview

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda

class LayoutNodeFactory(
    @JvmField val context: Context,
    @JvmField val initBlock: (Context) -> View,
    @JvmField val state: u1.n_2,
    @JvmField val layoutOwnerFactory: f2.i_2,
    @JvmField val flags: Int,
    @JvmField val view: View,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Throws ClassCastException when view is not a j3.k1.
        val owner = view as j3.k1
        return FrameAdjustments(context, initBlock, state, layoutOwnerFactory, flags, owner).layoutNode
    }
}
