/*
 * Shows the download-success string as a snackbar, suspending until the given snackbar host
 * dismisses it.
 */
package app.sideeffects

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.lanrovo.jalvomex.R

internal suspend fun showDownloadSuccessMessage(snackbarHostState: SnackbarHostState, context: Context) {
    val message = context.getString(R.string.text_to_image_preview_downloaded_success_message)
    snackbarHostState.showSnackbar(message)
}
