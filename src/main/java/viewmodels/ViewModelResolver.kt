package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.dialog.StyleViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.factory.KoinViewModelFactory

/**
 * The Style tab's view model for [fragment] (kind: which of its screens asks), kept by the owner
 * [owner] gives (the tab itself, or the tab a page belongs to), so the tab and its pages share one.
 */
@OptIn(KoinInternalApi::class)
class ViewModelResolver(val fragment: Fragment, val kind: Int, val owner: () -> Any) : () -> StyleViewModel {
    override fun invoke(): StyleViewModel =
        ViewModelProvider(owner() as ViewModelStoreOwner, KoinViewModelFactory(StyleViewModel::class, fragment.getKoinScope(), null, null))[StyleViewModel::class.java]
}
