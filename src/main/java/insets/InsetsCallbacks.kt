package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * The editor's export screens' insets (kind: which screen): the system bars' bottom is kept clear by
 * padding the view by it over its own padding.
 */
class InsetsCallbacks(val kind: Int) : (View, WindowInsetsCompat, InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom + bars.bottom)
    }
}
