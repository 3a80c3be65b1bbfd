package authfragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrovo.auth.view.fragments.SignUpEmailFragment

/**
 * A sign-up field's floating label: shown while the field has the focus or holds text. The field's
 * error text stays as it is until the field is typed into.
 */
class SignUpFocusListener(
    val field: EditText,
    val label: TextView,
    val fragment: SignUpEmailFragment,
    val errorText: TextView,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        label.visibility = if (hasFocus || field.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
