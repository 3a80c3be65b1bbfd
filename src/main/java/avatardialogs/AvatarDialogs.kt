/*
 * Two Material 3 alert dialogs that keep no state: each button only calls the lambda it was given,
 * so the caller hides a dialog by no longer composing it.
 */
package avatardialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

/** Where the avatar's picture comes from: the device's pictures or the camera. */
@Composable
fun MediaSourceDialog(modifier: Modifier?, onGallery: () -> Unit, onCamera: () -> Unit, onDismiss: () -> Unit) {
    // Gallery is the confirm button and camera the dismiss button, so neither calls onDismiss; a
    // null modifier falls back to the empty Modifier.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        confirmButton = { TextButton(onGallery) { Text(stringResource(R.string.ai_avatar_gallery)) } },
        dismissButton = { TextButton(onCamera) { Text(stringResource(R.string.ai_avatar_camera)) } },
        title = { Text(stringResource(R.string.ai_avatar_add_avatar)) },
    )
}

/** Asks before the picked avatar is removed. */
@Composable
fun RemoveConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Cancel, back and an outside tap all end in onDismiss; only Delete calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.general_delete)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.general_cancel)) } },
        text = { Text(stringResource(R.string.ai_avatar_remove_message)) },
    )
}
