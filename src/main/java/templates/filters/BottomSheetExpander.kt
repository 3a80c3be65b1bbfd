/*
 * Configures a dialog's bottom sheet when the dialog is shown, with kind choosing the steps. Kinds
 * 0 to 11 treat target as a bn.k and look up its design_bottom_sheet frame. They get the behavior
 * from BottomSheetBehavior.B and apply some mix of setting J to true, setting K to false and
 * calling J(3). Any other kind treats target as a GiphyDialogFragment and starts its g1 animation.
 * target's real type must match kind, or the cast throws.
 */
package templates.filters

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.lanrovo.jalvomex.R.id as IdRes

// Each kind sets up the bottom sheet of a different dialog once it is shown;
// the last one starts the slide-in animation of the Giphy dialog
class BottomSheetExpander(val kind: Int, val target: Any) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                // The !! throws a NullPointerException if the dialog has no design_bottom_sheet
                // view; kinds 0 to 10 all do this, and only kind 11 checks for null instead.
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.J(3)
                behavior.K = false
            }
            1 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.K = false
                behavior.J(3)
            }
            2 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.J = true
                behavior.K = false
                behavior.J(3)
            }
            3 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.K = false
                behavior.J(3)
            }
            // Kind 4 sets both flags but, unlike the kinds around it, never calls J(3).
            4 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.K = false
                behavior.J = true
            }
            5 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.J = true
                behavior.J(3)
            }
            6 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.J = true
                behavior.J(3)
            }
            // Kinds 7 and 9 leave both flags as they are and only call J(3).
            7 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                BottomSheetBehavior.B(sheet).J(3)
            }
            8 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.J = true
                behavior.K = false
                behavior.J(3)
            }
            9 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                BottomSheetBehavior.B(sheet).J(3)
            }
            10 -> {
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.B(sheet)
                behavior.K = false
                behavior.J(3)
            }
            11 -> {
                // Without the !!, a missing sheet view makes this kind do nothing instead of
                // throwing.
                val sheet = (target as bn.k).findViewById<FrameLayout>(IdRes.design_bottom_sheet)
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.B(sheet)
                    behavior.K = false
                    behavior.J(3)
                }
            }
            else -> {
                val dialog = target as GiphyDialogFragment
                // Y0 is taken from X0's height at the moment the dialog is shown, so the animation
                // range follows the size at that time.
                dialog.Y0 = dialog.X0.height.toFloat()
                // The range runs from the full height down to the part left after a1.X; for
                // example, a height of 1000 and an X of 0.4 give values from 1000 to 600.
                dialog.g1.setFloatValues(dialog.Y0, (1f - dialog.a1.X) * dialog.Y0)
                dialog.g1.start()
            }
        }
    }
}
