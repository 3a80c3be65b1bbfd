/*
 * Supplies an ExportViewModel on demand by resolving it through Koin into the view model store of
 * the activity hosting the thunk's target, with creation extras and Koin scope taken from the
 * given fragment.
 */
package app.editor

import app.dispatch.DispatchingThunk
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class EditTabViewModelFactory(
    private val fragment: ScreenEditTabFragment,
    private val thunk: DispatchingThunk,
    private val kind: Int,
) : () -> Any {

    // Resolves the view model from the hosting activity's store.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return resolveViewModel(
            ExportViewModel::class,
            (thunk.target as ScreenEditTabFragment).requireActivity().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null,
        )
    }
}
