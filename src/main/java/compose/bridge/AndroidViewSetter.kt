/*
 * Each instance is a setter that writes the value it is given into one property of the object that
 * k.e returns for the node. The integer kind chooses the property. The companion holds one shared
 * instance for each kind from 0 to 9.
 */
package compose.bridge

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.density.c_2
import app.ui.density.m_2
import app.combinators.q_2
import j3.f0_2
import app.navigation2.d_2

class AndroidViewSetter(
    private val kind: Int,
) : Function2<f0_2, Any, Unit> {
    override fun invoke(p1: f0_2, p2: Any) {
        // p2 is cast to the type that kind expects, so each setter must be paired with a value of
        // that type. Kinds 1 and 3 both set the update block, and kinds 2 and 4 both set the
        // release block.
        when (kind) {
            0 -> k.e(p1).setResetBlock(p2 as (View) -> Unit)
            1 -> k.e(p1).setUpdateBlock(p2 as (View) -> Unit)
            2 -> k.e(p1).setReleaseBlock(p2 as (View) -> Unit)
            3 -> k.e(p1).setUpdateBlock(p2 as (View) -> Unit)
            4 -> k.e(p1).setReleaseBlock(p2 as (View) -> Unit)
            5 -> k.e(p1).setModifier(p2 as q_2)
            6 -> k.e(p1).setDensity(p2 as c_2)
            7 -> k.e(p1).setLifecycleOwner(p2 as LifecycleOwner)
            8 -> k.e(p1).setSavedStateRegistryOwner(p2 as d_2)
            else -> k.e(p1).layoutDirection = when ((p2 as m_2).ordinal) {
                // Ordinal 0 maps to left-to-right and ordinal 1 to right-to-left. Any other
                // ordinal throws.
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    /**
     * The Alt instances use kinds 3 and 4, which behave the same as kinds 1 and 2.
     */
    companion object {
        val resetBlockSetter = AndroidViewSetter(0)
        val updateBlockSetter = AndroidViewSetter(1)
        val releaseBlockSetter = AndroidViewSetter(2)
        val updateBlockSetterAlt = AndroidViewSetter(3)
        val modifierSetter = AndroidViewSetter(5)
        val releaseBlockSetterAlt = AndroidViewSetter(4)
        val densitySetter = AndroidViewSetter(6)
        val lifecycleOwnerSetter = AndroidViewSetter(7)
        val savedStateOwnerSetter = AndroidViewSetter(8)
        val layoutDirectionSetter = AndroidViewSetter(9)
    }
}
