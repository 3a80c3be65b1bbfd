package app.tts

import android.content.Context
import app.paywall.analytics.PaywallAnalyticsData as PaywallResult
import app.upgrade.CreditExpired
import app.upgrade.OpenAuth
import app.upgrade.OpenHelpAndSupport
import app.upgrade.OpenPaywall
import app.upgrade.ResultEvent
import app.upgrade.ShowErrorMessage
import app.upgrade.SubscriptionExpired
import app.upgrade.ViewEvent
import com.lanrovo.jalvomex.R
import dialog.ConfirmationRequest
import dialog.DialogQueue
import dialog.SimpleDialog

/**
 * Turns the text-to-speech screen's effects into dialogs and callbacks: UiEffectHandler's
 * handleUpgradeEffect, moved out of that class (which also holds the project and login screens'
 * handlers) whole; its two confirmation dialogs are built with the named arguments of
 * ConfirmationRequest (not cancellable, no dismiss button).
 */
class UpgradeEffectHandler {
    suspend fun handleUpgradeEffect(
        effect: ViewEvent,
        dialogs: DialogQueue,
        context: Context,
        onOpenHelpAndSupportPage: () -> Unit,
        onOpenPaywall: (PaywallResult) -> Unit,
        onOpenAuth: () -> Unit,
        onResult: (Any?) -> Unit
    ) {
        when (effect) {
            is ShowErrorMessage ->
                dialogs.show(SimpleDialog(context.getString(effect.message)))

            OpenHelpAndSupport -> {
                onOpenHelpAndSupportPage()
            }

            is OpenPaywall -> {
                onOpenPaywall(effect.action)
            }

            OpenAuth -> {
                onOpenAuth()
            }

            CreditExpired -> {
                // Titled oops with a contact-support action that opens help and support.
                dialogs.show(
                    ConfirmationRequest(
                        message = context.getString(R.string.pro_user_tts_credit_expired),
                        isCancelable = false,
                        title = R.string.oops,
                        confirmText = R.string.general_contactSupport,
                        dismissText = null,
                        onConfirm = onOpenHelpAndSupportPage,
                    )
                )
            }

            is SubscriptionExpired -> {
                // Unlike OpenPaywall, the paywall opens only after the user confirms. The lambda
                // captures this effect's action for that later call.
                dialogs.show(
                    ConfirmationRequest(
                        message = context.getString(R.string.update_sub_tts_credit_expired),
                        isCancelable = false,
                        title = R.string.oops,
                        confirmText = R.string.editor_alert_upgrade,
                        dismissText = null,
                        onConfirm = { onOpenPaywall(effect.action) },
                    )
                )
            }

            is ResultEvent -> onResult(effect.action)
        }
    }
}
