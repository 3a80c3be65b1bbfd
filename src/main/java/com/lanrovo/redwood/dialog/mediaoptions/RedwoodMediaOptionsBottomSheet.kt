package com.lanrovo.redwood.dialog.mediaoptions

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import options.ValuesState
import viewmodel2.ValuesViewModel

class RedwoodMediaOptionsBottomSheet<T : ValuesState>(
    private val values: List<T> = emptyList(),
    private val viewModelClass: ((T) -> Unit)? = {},
) : BaseSelectableBottomSheetDialogFragment<T>() {

    // The owner is the great-grandparent fragment when one exists, otherwise the grandparent,
    // otherwise the parent.
    private val viewModelLazy = viewModels<ValuesViewModel>(
        factoryProducer = { defaultViewModelProviderFactory },
        ownerProducer = {
            requireParentFragment()
                .parentFragment
                ?.parentFragment
                ?: requireParentFragment()
                    .parentFragment
                ?: requireParentFragment()
        },
    )

    override fun getViewModelClass(): ((T) -> Unit)? = (viewModelClass)

    override fun getViewModel(): ValuesViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // values arrive only through the constructor, so a recreated sheet has none. It dismisses
        // itself rather than show an empty list.
        if (savedInstanceState != null && values.isEmpty()) {
            dismiss()
        }
    }
}
