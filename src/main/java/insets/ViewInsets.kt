package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's padding as it was before any inset was applied to it. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Calls [block] with the view, the window insets and the view's own padding each time insets are
 * dispatched to it (the editor's screens pass an empty block: the activity pads its root).
 */
fun <T : View> T.applyInsets(block: (T, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initial = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(this, insets, initial)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The same, as the editor's scene screens name it. */
fun <T : View> T.applyWindowInsets(block: (T, WindowInsetsCompat, InitialPadding) -> Unit) = applyInsets(block)
