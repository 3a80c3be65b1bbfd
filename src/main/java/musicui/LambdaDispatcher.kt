package musicui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import insets.InitialPadding

/** The Music tab's insets (kind 0): none of its own, as the editor's screens: the editor pads its root. */
class LambdaDispatcher(private val kind: Int) : (View, WindowInsetsCompat, InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) = Unit
}
