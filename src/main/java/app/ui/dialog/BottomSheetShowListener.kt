/*
 * Expands or reconfigures a bottom sheet when its dialog is shown, with the integer type chosen at
 * construction deciding which adjustment runs. Types 0 to 12 cast listener to CancelableDialog,
 * look up its design_bottom_sheet view and get that view's BottomSheetBehavior. Each of these
 * types then sets some mix of K and J and, in every type but 1, passes STATE_EXPANDED to I. Any
 * other type treats listener as a GiphyDialogFragment and restarts its g1 with new float values.
 * The DialogInterface handed to onShow is never read, so all work goes through listener, which
 * must be of the type its branch casts to.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dialog.CancelableDialog
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.jalvomex.R

/**
 * type picks a branch of onShow and listener holds the object that branch casts; both are fixed at
 * construction, so one instance applies the same adjustment every time it is shown.
 */
class BottomSheetShowListener(val type: Int, val listener: Any?): DialogInterface.OnShowListener{
    /**
     * Runs once the dialog is shown, so the design_bottom_sheet view is looked up then rather than
     * when this listener is built.
     */
    override fun onShow(dialog: DialogInterface?) {
        when(type){
            0 -> {
                val bottomSheetDialog = listener!! as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                // layout params carry a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.K = false
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }

            1 -> {
                val bottomSheetDialog = listener!! as CancelableDialog
                // touches the fragment's delegated property metadata
                CustomColorsFragment.bindingProperties
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.K = false
                // Type 1 sets K and J but, unlike every other numbered type, never passes
                // STATE_EXPANDED to I.
                behavior.J = true
            }

            2 -> {
                val bottomSheetDialog = listener!! as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.K = false
                    behavior.I(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            3 -> {
                val bottomSheetDialog = listener!! as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Types 3 and 4 set J to true and then pass STATE_EXPANDED to I, leaving K
                // untouched.
                behavior.J = true
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }

            4 -> {
                // A null listener still fails here without !!, because casting null to the
                // non-null CancelableDialog type throws; types 10 and 11 behave the same way.
                val bottomSheetDialog = listener as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.J = true
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }

            5 -> {
                val bottomSheet = (listener!! as CancelableDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                // Types 5 and 7 only pass STATE_EXPANDED to I, setting neither K nor J.
                BottomSheetBehavior.from(bottomSheet).I(BottomSheetBehavior.STATE_EXPANDED)
            }
            6 -> {
                val bottomSheet =
                    (listener!! as CancelableDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Types 6 and 12 set J to true and K to false, then pass STATE_EXPANDED to I.
                behavior.J = true
                behavior.K = false
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }
            7 -> {
                val bottomSheet = (listener!! as CancelableDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet).I(BottomSheetBehavior.STATE_EXPANDED)

            }
            8 -> {
                val bottomSheet = (listener!! as CancelableDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.K = false
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }
            9 -> {
                val bottomSheet = (listener!! as CancelableDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // The sheet is stretched to MATCH_PARENT before its behavior is touched; if
                    // the view has no layout params yet, the safe call skips this step.
                    bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Every step after the lookup is null-safe, so a dialog without
                // design_bottom_sheet makes type 9 do nothing rather than throw.
                val behavior = bottomSheet?.let { BottomSheetBehavior.from(it)}
                behavior?.apply {
                    J = true
                    K = false
                    I(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            10 -> {
                val bottomSheetDialog = listener as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
                behavior.K = false
            }
            11->{
                val bottomSheetDialog = listener as CancelableDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.K = false
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)
            }
            12 -> {
                val bottomSheet =
                    (listener!! as CancelableDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.J = true
                behavior.K = false
                behavior.I(BottomSheetBehavior.STATE_EXPANDED)

            }
            else -> {
                // Any type outside 0 to 12, negatives included, lands here, so listener must then
                // be a GiphyDialogFragment or the cast throws.
                val currentDialog = listener!! as GiphyDialogFragment
                val height = currentDialog.g1
                // Y0 is refreshed from the current height of X0 on each show, so later values
                // track the latest layout.
                currentDialog.Y0 = currentDialog.X0.height.toFloat()
                // Worked example: with X0.height at 1000 and a1.X at 0.25, Y0 becomes 1000f and g1
                // receives the values 1000f and 750f.
                height.setFloatValues(currentDialog.Y0, currentDialog.Y0 * (1f - currentDialog.a1.X))
                // start is called only after the new values are set, so each run uses the height
                // read on this show.
                height.start()
            }
        }
    }
}
