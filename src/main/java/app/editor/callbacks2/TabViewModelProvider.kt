/*
 * Resolves the TabViewModel through Koin from the ViewModelStore of the object that m0() returns
 * on the host's target. It uses the fragment's default creation extras and Koin scope. Both kinds
 * take the same path. A target that is not a ScreenEditTabFragment makes the cast throw
 * ClassCastException.
 */
package app.editor.callbacks2

import app.editor.owner.FragmentOwner
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class TabViewModelProvider(
    private val fragment: ScreenEditTabFragment,
    private val host: FragmentOwner,
    private val kind: Int
) : () -> TabViewModel {

    override fun invoke(): TabViewModel {
        return when (kind) {
            0 -> {
                val viewModelStore = (host.target as ScreenEditTabFragment).m0().viewModelStore
                // A ViewModelStore keeps one instance per key, so every caller resolving from the
                // same store gets the same TabViewModel.
                resolveViewModel(
                    TabViewModel::class,
                    viewModelStore,
                    null,
                    fragment.defaultViewModelCreationExtras,
                    null,
                    fragment.getKoinScope(),
                    null
                )
            }
            else -> {
                val viewModelStore = (host.target as ScreenEditTabFragment).m0().viewModelStore
                resolveViewModel(
                    TabViewModel::class,
                    viewModelStore,
                    null,
                    fragment.defaultViewModelCreationExtras,
                    null,
                    fragment.getKoinScope(),
                    null
                )
            }
        }
    }
}
