package authfragments

import android.view.View
import com.lanrovo.auth.view.fragments.SignUpEmailFragment
import facebookauth.FacebookAuthClient
import googleauth.GoogleAuthClient
import org.koin.core.context.GlobalContext
import viewmodel.SignUpViewModel

/**
 * SignUpEmailFragment's buttons, told apart by [kind]: 0 back to the sign-in screen, 4 continue
 * signs up with the names, email and password typed, 5 close leaves the sign-in screens, 1 and 2
 * sign up with Google and Facebook (their answers go to the view model). The other (3 sign up)
 * leads to a screen that is not in the build.
 */
class SignUpClickListener(val fragment: SignUpEmailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> {
                val binding = fragment.getBinding()
                (fragment.viewModel.value as SignUpViewModel).signUp(
                    binding.signUpFirstNameET.text.toString().trim(),
                    binding.signUpLastNameET.text.toString().trim(),
                    binding.signUpEmailET.text.toString().trim(),
                    binding.signUpPassET.text.toString(),
                )
            }
            5 -> fragment.requireActivity().finish()
            1 -> (fragment.viewModel.value as SignUpViewModel).onSocialSignUpResult(
                GlobalContext.get().get<GoogleAuthClient>().signIn(fragment.requireContext()),
            )
            2 -> (fragment.viewModel.value as SignUpViewModel).onSocialSignUpResult(
                GlobalContext.get().get<FacebookAuthClient>().signIn(fragment.requireContext()),
            )
        }
    }
}
