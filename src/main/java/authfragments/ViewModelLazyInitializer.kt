package authfragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves a login fragment's LoginViewModel from Koin, in the store [storeProducer] gives.
 */
class ViewModelLazyInitializer(
    val fragment: Fragment,
    val storeProducer: () -> ViewModelStoreOwner,
    val qualifier: Any?,
    val parameters: Any?,
    val kind: Int,
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel = fragment.getViewModel(ownerProducer = storeProducer)
}
