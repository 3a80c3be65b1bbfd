package voiceoverui

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.jalvomex.R

/**
 * The voice-over sheet shown: it opens expanded, as the tree's merged BottomSheetShowListener opens its
 * sheets (a setup a kind there, another version's).
 */
class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface?) {
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout? ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
