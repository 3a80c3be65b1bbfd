package authfragments

import android.view.View
import app.login.LoginViewModel
import com.lanrovo.auth.view.fragments.LoginFragment
import googleauth.GoogleAuthClient
import org.koin.core.context.GlobalContext

/** LoginFragment's Google button ([kind] 0): signs in with Google; its answer goes to the view model. */
class LoginGoogleListener(val fragment: LoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.viewModel.value as LoginViewModel).onGoogleSignInResult(
            GlobalContext.get().get<GoogleAuthClient>().signIn(fragment.requireContext()),
        )
    }
}
