@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import androidx.lifecycle.ViewModel
import com.lanrovo.redwood.media.view.StocksFragment
import lambdas2.StocksFragmentProvider
import mediapicker.MediaSearchViewModel
import mediaselection.MediaSelectionViewModel as MediaPickerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import producers.FragmentProducer

/**
 * The stock tab's view models (cases 20 and 21 of the merged app/editor/state/ViewModelResolver,
 * moved out): 20 the tab's own search view model, 21 the picker's view model of the parent
 * fragment the tab is a page of.
 */
class ViewModelInitializer<T : ViewModel>(
    val host: Any?,
    val caseId: Int,
    val holder: Any?,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (caseId) {
            20 -> {
                val fragment = host as StocksFragment
                resolveViewModel(MediaSearchViewModel::class, (holder as StocksFragmentProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            else -> {
                val fragment = host as StocksFragment
                resolveViewModel(MediaPickerViewModel::class, ((holder as FragmentProducer).invoke() as StocksFragment).requireParentFragment().viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
        } as T
    }
}
