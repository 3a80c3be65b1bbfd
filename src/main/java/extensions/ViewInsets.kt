package extensions

import android.view.View
import insets.InitialPadding
import insets.applyInsets as applyEach

/** Applies the window insets to the view through [callbacks] each time they reach it (the editor's screens). */
fun <T : View> T.applyInsets(callbacks: (T, androidx.core.view.WindowInsetsCompat, InitialPadding) -> Unit) = applyEach(callbacks)

/** Moves the view's content down by [offset] pixels (its top padding). */
fun View.applyTopOffset(offset: Int) = setPadding(paddingLeft, paddingTop + offset, paddingRight, paddingBottom)
