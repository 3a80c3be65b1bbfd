package le

import com.lanrovo.videoeditor.EditorActivity

/** After the payment-pending message, the editor closes: the project opens again once the payment is through. */
class PaymentPendingCallback(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
