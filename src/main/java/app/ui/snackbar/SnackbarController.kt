package app.ui.snackbar

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.staticCompositionLocalOf

/** Shows a page's short messages. */
class SnackbarController {
    fun show(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The pages' message controller. */
val LocalSnackbarController = staticCompositionLocalOf { SnackbarController() }
