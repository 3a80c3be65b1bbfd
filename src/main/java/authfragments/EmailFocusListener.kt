package authfragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrovo.auth.view.fragments.LoginEmailFragment

/**
 * A field's floating label: shown while the field has the focus or holds text.
 */
class EmailFocusListener(val field: EditText, val label: TextView, val fragment: LoginEmailFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        label.visibility = if (hasFocus || field.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
