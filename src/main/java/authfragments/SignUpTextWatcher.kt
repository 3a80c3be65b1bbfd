/*
 * After each edit, picks the edited field and its error text by kind and passes both, with the
 * fragment, to SignUpEmailFragment.resetFieldState.
 */
package authfragments

import android.text.Editable
import android.text.TextWatcher
import com.lanrovo.auth.view.fragments.SignUpEmailFragment

/**
 * Typing into a field of SignUpEmailFragment (kind 0 first name, 1 last name, 2 email,
 * 3 password) takes back the error shown under it (resetFieldState).
 */
class SignUpTextWatcher(val fragment: SignUpEmailFragment, val kind: Int) : TextWatcher {
    /**
     * Only afterTextChanged acts; this and onTextChanged return Unit and ignore the edit.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.getBinding()
        // Any kind other than 0, 1 or 2 falls to the else branch and resets the password field, so
        // a kind of 7 acts like 3.
        when (kind) {
            0 -> SignUpEmailFragment.resetFieldState(fragment, binding.signUpFirstNameET, binding.signUpFirstNameErrorText)
            1 -> SignUpEmailFragment.resetFieldState(fragment, binding.signUpLastNameET, binding.signUpLastNameErrorText)
            2 -> SignUpEmailFragment.resetFieldState(fragment, binding.signUpEmailET, binding.signUpEmailErrorText)
            else -> SignUpEmailFragment.resetFieldState(fragment, binding.signUpPassET, binding.signUpPassErrorText)
        }
    }
}
