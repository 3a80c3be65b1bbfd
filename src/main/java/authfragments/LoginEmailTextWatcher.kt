package authfragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanrovo.auth.view.fragments.LoginEmailFragment
import com.lanrovo.jalvomex.R

/**
 * Typing into a field of LoginEmailFragment (kind 0 the email, 1 the password) takes back the
 * error that showErrorState put on it: the field's own background and its label.
 */
class LoginEmailTextWatcher(val fragment: LoginEmailFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.getBinding()
        val field = if (kind == 0) binding.emailEditText else binding.passEditText
        val label = if (kind == 0) binding.signInLabelEmail else binding.signInLabelPass
        field.setBackgroundResource(R.drawable.shape_edit_text)
        label.visibility = if (field.hasFocus() || !s.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
