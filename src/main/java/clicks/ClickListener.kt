package clicks

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog's button that closes it (kind 8: DialogRegisterSuccess's close button).
 */
class ClickListener(val kind: Int, val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
