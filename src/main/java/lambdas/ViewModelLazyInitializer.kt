@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.MyMediaViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Kind 19: the media folders' view model, the device tabs' one of the picker fragment
 * ([owner]'s store), made with the folders' fragment's ([host]'s) extras and Koin scope.
 */
class ViewModelLazyInitializer(val fragment: Fragment, val owner: () -> Any, val host: () -> Any, val kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val extrasFrom = host() as Fragment
        return resolveViewModel(MyMediaViewModel::class, (owner() as ViewModelStoreOwner).viewModelStore, null, extrasFrom.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}
