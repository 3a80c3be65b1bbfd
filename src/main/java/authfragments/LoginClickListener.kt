package authfragments

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginViewModel
import com.lanrovo.auth.view.fragments.LoginFragment
import com.lanrovo.jalvomex.R
import facebookauth.FacebookAuthClient
import org.koin.core.context.GlobalContext

/**
 * LoginFragment's buttons (the login choice), told apart by [kind]: 0 sign in and 4 continue with
 * email open the sign-in by email, 1 signs in with Facebook (its answer goes to the view model), 2
 * opens the sign-up form, 3 the forgot-password page, 5 back leaves the sign-in screens.
 */
class LoginClickListener(val fragment: LoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 4 -> NavHostFragment.findNavController(fragment).navigate(R.id.login_email_fragment)
            1 -> (fragment.viewModel.value as LoginViewModel).onFacebookSignInResult(
                GlobalContext.get().get<FacebookAuthClient>().signIn(fragment.requireContext()),
            )
            2 -> NavHostFragment.findNavController(fragment).navigate(R.id.sign_up_email_fragment)
            3 -> ForgotPasswordPage.open(fragment.requireContext())
            5 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
