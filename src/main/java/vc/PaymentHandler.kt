package vc

import androidx.lifecycle.Observer
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import le.EditorDialogs

/** The view model asks for payment (kind 4): the payment dialog, once. */
class PaymentHandler(private val activity: EditorActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            EditorActivity.showEventDialog(activity, "", activity.getString(R.string.editor_alert_payment), EditorDialogs.DialogType.PAYMENT, -1, false, null, 57)
        }
    }
}
