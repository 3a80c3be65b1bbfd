/*
 * Two-argument updater whose id chooses which setter on the node's interop view receives value.
 * The companion holds one shared instance for each id 0 to 9. Every branch fetches the view
 * through requireInteropView and casts value to the setter's type, so a value of the wrong type
 * throws ClassCastException.
 */
package androidview

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.fragment.f0_2
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class NodeUpdater(arity: Int, @JvmField val id: Int) : Lambda<Unit>(arity), (f0_2, Any?) -> Unit {

    /**
     * arity only reaches the Lambda base; every companion instance uses 2, matching this
     * two-parameter invoke.
     */
    override fun invoke(node: f0_2, value: Any?) {
        when (id) {
            0 -> InteropViewHelper.requireInteropView(node).setResetBlock(value as (View) -> Unit)
            1 -> InteropViewHelper.requireInteropView(node).setUpdateBlock(value as (View) -> Unit)
            2 -> InteropViewHelper.requireInteropView(node).setReleaseBlock(value as (View) -> Unit)
            3 -> InteropViewHelper.requireInteropView(node).setUpdateBlock(value as (View) -> Unit)
            4 -> InteropViewHelper.requireInteropView(node).setReleaseBlock(value as (View) -> Unit)
            5 -> InteropViewHelper.requireInteropView(node).setModifier(value as i2.q_2)
            6 -> InteropViewHelper.requireInteropView(node).setDensity(value as h4.c_2)
            7 -> InteropViewHelper.requireInteropView(node).setLifecycleOwner(value as LifecycleOwner)
            8 -> InteropViewHelper.requireInteropView(node).setSavedStateRegistryOwner(value as ma.d_2)
            else -> {
                val view: View = InteropViewHelper.requireInteropView(node)
                // Maps the compose layout direction onto View.LAYOUT_DIRECTION_LTR / RTL
                val direction = when ((value as h4.m_2).ordinal) {
                    // An ordinal other than 0 or 1 throws NoWhenBranchMatchedException before the
                    // view is touched.
                    0 -> 0
                    1 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                view.layoutDirection = direction
            }
        }
    }

    /**
     * Shared instances let callers pass the same updater object each time instead of allocating a
     * new lambda per use.
     */
    companion object {
        @JvmField
        val RESET_BLOCK = NodeUpdater(2, 0)

        @JvmField
        val UPDATE_BLOCK = NodeUpdater(2, 1)

        @JvmField
        val RELEASE_BLOCK = NodeUpdater(2, 2)

        @JvmField
        val VIEW_UPDATE_BLOCK = NodeUpdater(2, 3)

        @JvmField
        val VIEW_RELEASE_BLOCK = NodeUpdater(2, 4)

        @JvmField
        val MODIFIER = NodeUpdater(2, 5)

        @JvmField
        val DENSITY = NodeUpdater(2, 6)

        @JvmField
        val LIFECYCLE_OWNER = NodeUpdater(2, 7)

        @JvmField
        val SAVED_STATE_REGISTRY_OWNER = NodeUpdater(2, 8)

        @JvmField
        val LAYOUT_DIRECTION = NodeUpdater(2, 9)
    }
}
