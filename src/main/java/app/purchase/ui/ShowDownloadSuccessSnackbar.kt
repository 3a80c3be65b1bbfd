/*
 * Shows the localized download-success message in the given host; invoke suspends until
 * showSnackbar returns.
 */
package app.purchase.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.lanrovo.jalvomex.R

class ShowDownloadSuccessSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {

    suspend fun invoke() {
        val message = context.getString(
            R.string.text_to_image_preview_downloaded_success_message
        )
        snackbarHostState.showSnackbar(message)
    }
}
