package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The editor's bottom sheet for typing an area's text: cancelled by a tap outside it or back. */
class CancelableDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
