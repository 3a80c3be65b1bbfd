package authfragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.SignUpViewModel

/**
 * Resolves a sign-in fragment's view model from Koin, in the store [storeProducer] gives: kind 2
 * the sign-up form's SignUpViewModel, the others LoginViewModel.
 */
class ViewModelLazyInitializer(
    val fragment: Fragment,
    val storeProducer: () -> ViewModelStoreOwner,
    val qualifier: Any?,
    val parameters: Any?,
    val kind: Int,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        2 -> fragment.getViewModel<SignUpViewModel>(ownerProducer = storeProducer)
        else -> fragment.getViewModel<LoginViewModel>(ownerProducer = storeProducer)
    }
}
