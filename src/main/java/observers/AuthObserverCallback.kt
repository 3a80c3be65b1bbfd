package observers

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginEvent
import app.login.LoginScreenState
import auth.SignUpResult
import auth.SignUpSuccess
import com.lanrovo.auth.view.fragments.LoginEmailFragment
import com.lanrovo.auth.view.fragments.LoginFragment
import com.lanrovo.auth.view.fragments.SignUpEmailFragment
import com.lanrovo.jalvomex.R

/**
 * What a sign-in fragment shows of its view model, told apart by [kind]. LoginEmailFragment:
 * 3 the state (the continue button waits while a sign-in runs), 4 the events (signed in: the
 * sign-in screens close; refused or failed: the error on the fields; no Google or Facebook account:
 * a message). LoginFragment (the login choice): 5 the state (its sign-in buttons wait while a
 * sign-in runs), 6 the events (signed in: the sign-in screens close; else a message). SignUpEmailFragment: 7 the
 * sign-up's result (made: the dialog that a confirmation link is on its way to the email; else the
 * error under the email).
 */
class AuthObserverCallback(val kind: Int, val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (fragment as LoginEmailFragment).getBinding().continueButton.isEnabled = !(value as LoginScreenState).isLoading
            4 -> {
                val binding = (fragment as LoginEmailFragment).getBinding()
                when (value as LoginEvent) {
                    LoginEvent.LoggedIn -> fragment.requireActivity().finish()
                    LoginEvent.IncorrectCredentials -> LoginEmailFragment.showErrorState(
                        binding.passEditText, binding.signInLabelPass, fragment.getString(R.string.auth_incorrectCredentials),
                    )
                    LoginEvent.LoginFailed -> LoginEmailFragment.showErrorState(
                        binding.emailEditText, binding.signInLabelEmail, fragment.getString(R.string.general_somethingWrong),
                    )
                    LoginEvent.GoogleFailed, LoginEvent.FacebookFailed ->
                        Toast.makeText(fragment.requireContext(), R.string.general_somethingWrong, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val binding = (fragment as LoginFragment).getBinding()
                val idle = !(value as LoginScreenState).isLoading
                binding.googleButton.isEnabled = idle
                binding.facebookLoginButton.isEnabled = idle
            }
            6 -> when (value as LoginEvent) {
                LoginEvent.LoggedIn -> fragment.requireActivity().finish()
                else -> Toast.makeText(fragment.requireContext(), R.string.general_somethingWrong, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val binding = (fragment as SignUpEmailFragment).getBinding()
                if (value is SignUpSuccess) {
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_signUpEmailFragment_to_dialogRegisterSuccess, bundleOf("sign_up_email_key" to value.email),
                    )
                } else if (value is SignUpResult) {
                    SignUpEmailFragment.showErrorState(
                        binding.signUpEmailET, binding.signUpEmailErrorText, fragment.getString(R.string.general_somethingWrong),
                    )
                }
            }
        }
    }
}
