/*
 * Queues dialogs and shows them one at a time in Compose. Screens reach the queue through
 * LocalDialogQueue and call show, and the host composes the first queued dialog as an AlertDialog.
 * Confirming, dismissing, or cancelling a cancelable dialog removes it, so the next one appears.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dialogs.LocalDialogQueue
import androidx.compose.material3.MaterialTheme

/**
 * The dialogs a screen asked to show, one after another: [show] queues one, the host
 * ([DialogQueueHost]) shows the first until it is confirmed, dismissed or cancelled.
 */
class DialogQueue {
    /**
     * A snapshot state list, so adding or removing a dialog recomposes the host that reads its
     * first element; the first dialog queued is the first shown.
     */
    internal val dialogs = mutableStateListOf<DialogType>()

    fun show(dialog: DialogType) {
        dialogs.add(dialog)
    }

    /** Shows [message] with an OK button. */
    fun show(message: String) = show(SimpleDialog(message))

    internal fun close(dialog: DialogType) {
        // Removes only the first element equal to dialog, so a dialog queued twice shows a second
        // time after its first close.
        dialogs.remove(dialog)
    }
}

/** Provides [LocalDialogQueue] to [content] and shows the queue's dialogs over it. */
@Composable
fun DialogQueueHost(content: @Composable () -> Unit) {
    // remember keeps one queue for this host across recompositions; a new host starts with an
    // empty queue.
    val queue = remember { DialogQueue() }
    CompositionLocalProvider(LocalDialogQueue provides queue) {
        content()
        val dialog = queue.dialogs.firstOrNull()
        if (dialog != null) {
            val onDismiss = (dialog as? ConfirmationRequest)?.onDismissAction
            // Back or a tap outside closes only a cancelable dialog and runs neither action. The
            // confirm button removes the dialog before running its action, so a dialog that the
            // action queues waits behind the others.
            AlertDialog(
                onDismissRequest = { if (dialog.isCancelable()) queue.close(dialog) },
                confirmButton = {
                    TextButton(onClick = {
                        queue.close(dialog)
                        dialog.getOnConfirm().invoke()
                    }) { Text(stringResource(dialog.getConfirmText() ?: com.lanrovo.jalvomex.R.string.general_ok)) }
                },
                dismissButton = dialog.getDismissText()?.let { dismissText ->
                    {
                        // Shown only when the dialog has dismiss text. The extra dismiss action
                        // comes only from a ConfirmationRequest; other types just close.
                        TextButton(onClick = {
                            queue.close(dialog)
                            onDismiss?.invoke()
                        }) { Text(stringResource(dismissText)) }
                    }
                },
                icon = dialog.getImage()?.let { image -> { Image(painter = image, contentDescription = null) } },
                title = dialog.getTitle()?.let { title -> { Text(stringResource(title)) } },
                text = {
                    Column {
                        dialog.getMessage()?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                        dialog.getCustomContent()?.invoke()
                    }
                },
            )
        }
    }
}
