package focus

import android.view.View
import com.lanrovo.redwood.media.view.StocksFragment
import keyboard.hideKeyboard

/** Kind 3: the stock tab's search field; the keyboard goes away with its focus. */
class SearchFocusListener(val kind: Int, val fragment: StocksFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) hideKeyboard(fragment)
    }
}
