package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] with [view] and the window insets each time they are dispatched to it, and asks
 * for them once now that the listener is set.
 */
fun <T : View> applyInsets(view: T, block: (T, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        block(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
