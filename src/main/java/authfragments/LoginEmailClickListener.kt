package authfragments

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginViewModel
import com.lanrovo.auth.view.fragments.LoginEmailFragment
import com.lanrovo.jalvomex.R

/**
 * LoginEmailFragment's buttons, told apart by [kind]: 0 back closes the screen, 1 continue signs in
 * with the email and password typed, 4 sign up opens the sign-up form. The others (2 forgot
 * password, 3 log in, 5 Facebook, 6 Google) lead to screens and sign-in services that are not in
 * the build.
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
            4 -> NavHostFragment.findNavController(fragment).navigate(R.id.sign_up_email_fragment)
        }
    }
}
