/*
 * Builds, on demand, one of two Koin-resolved view models for a MediaParentFragment. For caseId 16
 * invoke resolves the uploads view model, and for any other value the picker view model. Both take
 * their ViewModelStore from the owner that holder's function returns at call time, and both
 * resolve through the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package lazyinit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.lanrovo.redwood.media.view.MediaParentFragment
import mediaselection.MediaSelectionViewModel as MediaPickerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import viewmodels.UploadsViewModel as MediaViewModel

/**
 * The media picker's view models (cases 16 and 17 of the merged app/editor/state/ViewModelResolver,
 * moved out): 16 the uploads' view model of the activity, 17 the picker's own of the fragment.
 */
class SharedViewModelInitializer(
    val host: Any?,
    val caseId: Int,
    val holder: Any?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return when (caseId) {
            16 -> {
                val fragment = host as MediaParentFragment
                // holder is called on each invoke, so the owner is looked up only when the view
                // model is wanted. For this case the creation extras come from the activity, not
                // from the fragment.
                val owner = (holder as () -> Any?).invoke() as ViewModelStoreOwner
                resolveViewModel(MediaViewModel::class, owner.viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            else -> {
                val fragment = host as MediaParentFragment
                resolveViewModel(MediaPickerViewModel::class, ((holder as () -> Any?).invoke() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
        }
    }
}
