package sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The watermark sheet's bottom sheet: shown fully open, closed by a tap outside it or back. */
class CancelableDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun expand() {
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
