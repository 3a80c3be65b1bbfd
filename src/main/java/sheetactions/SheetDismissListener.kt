package sheetactions

import android.app.Dialog
import android.view.View

/** Closes a bottom sheet (kind 1: the Music tab's volume sheet's cancel). */
class SheetDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
