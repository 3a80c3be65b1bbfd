package authfragments

import android.view.View
import com.lanrovo.auth.view.fragments.SignUpEmailFragment
import viewmodel.SignUpViewModel

/**
 * SignUpEmailFragment's buttons, told apart by [kind]: 0 back to the sign-in screen, 4 continue
 * signs up with the names, email and password typed, 5 close leaves the sign-in screens. The
 * others (1 Google, 2 Facebook, 3 sign up) lead to sign-in services that are not in the build.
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
        }
    }
}
