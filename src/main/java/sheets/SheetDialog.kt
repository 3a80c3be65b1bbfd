package sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The font list's bottom sheet: shown fully open, never half. */
class SheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun expand() {
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
