package observers

import app.login.LoginEvent
import app.login.LoginScreenState
import com.lanrovo.auth.view.fragments.LoginEmailFragment
import com.lanrovo.jalvomex.R

/**
 * What LoginEmailFragment shows of its LoginViewModel, told apart by [kind]: 3 the state (the
 * continue button waits while a sign-in runs), 4 the events (signed in: the sign-in screens
 * close; refused or failed: the error on the fields).
 */
class AuthObserverCallback(val kind: Int, val fragment: LoginEmailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.getBinding()
        when (kind) {
            3 -> binding.continueButton.isEnabled = !(value as LoginScreenState).isLoading
            else -> when (value as LoginEvent) {
                LoginEvent.LoggedIn -> fragment.requireActivity().finish()
                LoginEvent.IncorrectCredentials -> LoginEmailFragment.showErrorState(
                    binding.passEditText, binding.signInLabelPass, fragment.getString(R.string.auth_incorrectCredentials),
                )
                LoginEvent.LoginFailed -> LoginEmailFragment.showErrorState(
                    binding.emailEditText, binding.signInLabelEmail, fragment.getString(R.string.general_somethingWrong),
                )
            }
        }
    }
}
