package authfragments

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginViewModel
import com.lanrovo.auth.view.fragments.LoginEmailFragment
import com.lanrovo.jalvomex.R
import facebookauth.FacebookAuthClient
import googleauth.GoogleAuthClient
import org.koin.core.context.GlobalContext

/**
 * LoginEmailFragment's buttons, told apart by [kind]: 0 back closes the screen, 1 continue signs in
 * with the email and password typed, 4 sign up opens the sign-up form, 5 and 6 sign in with
 * Facebook and Google (their answers go to the view model), 2 opens the forgot-password page. The
 * other (3 log in) leads to a screen that is not in the build.
 */
class LoginEmailClickListener(val fragment: LoginEmailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                val binding = fragment.getBinding()
                (fragment.viewModel.value as LoginViewModel).login(
                    binding.emailEditText.text.toString().trim(),
                    binding.passEditText.text.toString(),
                )
            }
            2 -> ForgotPasswordPage.open(fragment.requireContext())
            4 -> NavHostFragment.findNavController(fragment).navigate(R.id.sign_up_email_fragment)
            5 -> (fragment.viewModel.value as LoginViewModel).onFacebookSignInResult(
                GlobalContext.get().get<FacebookAuthClient>().signIn(fragment.requireContext()),
            )
            6 -> (fragment.viewModel.value as LoginViewModel).onGoogleSignInResult(
                GlobalContext.get().get<GoogleAuthClient>().signIn(fragment.requireContext()),
            )
        }
    }
}
