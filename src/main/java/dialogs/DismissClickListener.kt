package dialogs

import android.app.Dialog
import android.view.View

/** Closes [dialog] (kind 5: the Music tab's remove-all alert and sign-in alert's cancel). */
class DismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
