package musicui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.factory.KoinViewModelFactory

/** The Music tab's view model (kind 0), kept by the owner [owner] gives, made by Koin. */
@OptIn(KoinInternalApi::class)
class ViewModelFactoryLambda(private val fragment: Fragment, private val kind: Int, private val owner: () -> Any?) :
    () -> MusicViewModel {
    override fun invoke(): MusicViewModel =
        ViewModelProvider(owner() as ViewModelStoreOwner, KoinViewModelFactory(MusicViewModel::class, fragment.getKoinScope(), null, null))[MusicViewModel::class.java]
}
