package le

import com.lanrovo.videoeditor.EditorActivity

/** The payment dialog's button: opens the premium screen for the project. */
class PaymentCallback(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.isPaymentDialogShown = false
        EditorActivity.`openPremiumScreen$default`(activity, null, null, null, 7)
    }
}
