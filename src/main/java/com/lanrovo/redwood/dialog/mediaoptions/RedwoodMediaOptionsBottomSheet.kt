/*
 * A generic selectable bottom sheet that takes its values and selection callback through the
 * constructor. It builds its ValuesViewModel from those values and gives the base class both the
 * model and the callback.
 */
package com.lanrovo.redwood.dialog.mediaoptions

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import options.ValuesState
import viewmodel2.ValuesViewModel
import viewmodel2.ValuesViewModelFactory

class RedwoodMediaOptionsBottomSheet<T : ValuesState>(
    private val values: List<T> = emptyList(),
    private val onSelected: ((T) -> Unit)? = {},
) : BaseSelectableBottomSheetDialogFragment<T>() {

    // The sheet's own view model, made from its values (ActionDispatcher's case 5).
    private val viewModelLazy = viewModels<ValuesViewModel>(
        factoryProducer = { ValuesViewModelFactory(values) },
    )

    override fun getOnSelected(): ((T) -> Unit)? = (onSelected)

    override fun getViewModel(): ValuesViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system recreates the fragment, it uses the no-argument defaults, so values is
        // empty. The sheet then dismisses itself because it has nothing to show.
        if (savedInstanceState != null && values.isEmpty()) {
            dismiss()
        }
    }
}
