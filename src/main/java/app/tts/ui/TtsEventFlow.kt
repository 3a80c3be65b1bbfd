/*
 * Builds a suspending handler that maps each TtsEvent to a callback or a dialog. Errors show a
 * simple message. Both credit-expired events show non-cancelable confirmations that have no
 * dismiss button, so the user's only way out is the confirm action: contacting support or
 * following the event's route.
 */
package app.tts.ui

import android.content.Context
import app.tts.Back
import app.tts.ContactSupport
import app.tts.DeliverResult
import app.tts.Navigate
import app.tts.ProUserCreditsExpired
import app.editor.player.ShowErrorMessage
import app.tts.SubscriptionCreditsExpired
import app.tts.TtsEvent
import app.ui.card.ConfirmationRequest
import app.ui.card.DialogController
import app.ui.card.SimpleDialog
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope

// Collector for the events emitted by the text-to-speech screen.
fun ttsEventFlow(
    sink: DialogController,
    context: Context,
    onContactSupport: () -> Unit,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    onResult: (String) -> Unit,
): suspend CoroutineScope.(TtsEvent) -> Unit = { event ->
    when (event) {
        is ShowErrorMessage -> sink.show(SimpleDialog(context.getString(event.messageRes)))
        // This callback is also what the pro-user credit dialog runs on accept, so both paths
        // behave the same.
        ContactSupport -> onContactSupport()
        is Navigate -> onNavigate(event.route)
        // Back only forwards to onBack; this handler neither finishes nor pops anything itself.
        Back -> onBack()
        // ProUserCreditsExpired has no payload, whereas SubscriptionCreditsExpired carries a route
        // that its confirm button passes to onNavigate.
        ProUserCreditsExpired ->
            sink.show(
                ConfirmationRequest(
                    message = context.getString(R.string.pro_user_tts_credit_expired),
                    isCancelable = false,
                    titleRes = R.string.oops,
                    confirmTextRes = R.string.general_contactSupport,
                    dismissTextRes = null,
                    onAccept = onContactSupport,
                ),
            )
        is SubscriptionCreditsExpired ->
            sink.show(
                ConfirmationRequest(
                    message = context.getString(R.string.update_sub_tts_credit_expired),
                    isCancelable = false,
                    titleRes = R.string.oops,
                    confirmTextRes = R.string.editor_alert_upgrade,
                    dismissTextRes = null,
                    onAccept = { onNavigate(event.route) },
                ),
            )
        is DeliverResult -> onResult(event.value)
    }
}
