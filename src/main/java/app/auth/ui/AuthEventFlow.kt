/*
 * Builds a stateless suspending handler that turns each AuthEvent into one side effect, run by the
 * caller once per event inside a coroutine scope. Navigation events call the two supplied
 * callbacks, and CloseScreen finishes the hosting activity. Suspension and plain messages go
 * through the DialogController, results go to onResult, and LaunchRequest starts the launcher.
 */
package app.auth.ui

import android.content.Context
import app.auth.AccountSuspended
import app.auth.AuthEvent
import app.auth.CloseScreen
import app.auth.DeliverResult
import app.auth.LaunchRequest
import app.auth.PrimaryNavigation
import app.auth.SecondaryNavigation
import app.auth.ShowMessage
import app.auth.support.contactSupport
import app.common.RequestLauncher
import app.common.findActivity
import app.ui.card.DialogController
import app.ui.card.InfoDialog
import app.ui.card.SimpleDialog
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope

// Collector for the events emitted by the authentication screens.
fun authEventFlow(
    onPrimaryNavigation: () -> Unit,
    onSecondaryNavigation: () -> Unit,
    context: Context,
    sink: DialogController,
    onResult: (Int, String?) -> Unit,
    launcher: RequestLauncher,
): suspend CoroutineScope.(AuthEvent) -> Unit = { event ->
    when (event) {
        PrimaryNavigation -> onPrimaryNavigation()
        SecondaryNavigation -> onSecondaryNavigation()
        // findActivity resolves the Activity behind this context, so finish closes the whole
        // activity and not only the current screen.
        CloseScreen -> context.findActivity().finish()
        // Of the three callbacks given to InfoDialog, only the last acts: it calls contactSupport
        // with the same onResult and context this handler received.
        AccountSuspended ->
            sink.show(
                InfoDialog(
                    R.string.auth_accountSuspendedTitle,
                    {},
                    R.string.general_contactSupport,
                    {},
                    { contactSupport(onResult, context) },
                ),
            )
        is ShowMessage -> sink.show(SimpleDialog(event.message))
        is DeliverResult -> onResult(event.code, event.data)
        // LaunchRequest carries no data, so every such event passes the same fixed code, 123, to
        // the launcher.
        LaunchRequest -> launcher.launch(123)
    }
}
