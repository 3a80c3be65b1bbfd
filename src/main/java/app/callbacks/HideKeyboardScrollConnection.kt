package app.callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the keyboard while the search's results are scrolled (missing, written from
 * app/callbacks/TemplateScreen.kt); the scroll itself goes on.
 */
class HideKeyboardScrollConnection(private val keyboardController: SoftwareKeyboardController?) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y != 0f) keyboardController?.hide()
        return Offset.Zero
    }
}
