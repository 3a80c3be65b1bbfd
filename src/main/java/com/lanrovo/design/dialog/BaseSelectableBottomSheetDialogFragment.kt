/*
 * Base for bottom sheets that list a view model's items in a RecyclerView through a shared
 * SelectableItemsAdapter. onCreateView inflates the sheet and sets binding. onViewCreated then
 * attaches the adapter and collects the view model's uiState, replacing the whole list on each
 * emission. Subclasses supply the view model and an optional selection callback, while the theme
 * and view setup stay final.
 */
package com.lanrovo.design.dialog

import adapters.SelectableItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.StateBinding
import androidx.lifecycle.Lifecycle
import app.compose.findViewByIdRecursive
import app.coroutine.SwitchFunction
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodel2.ValuesViewModel
import com.lanrovo.core.base.BaseBottomSheetDialogFragment
import com.lanrovo.jalvomex.R

abstract class BaseSelectableBottomSheetDialogFragment<T> : BaseBottomSheetDialogFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StateBinding
    val adapter: SelectableItemsAdapter = SelectableItemsAdapter(SwitchFunction(19, this))

    final override fun getTheme(): Int = R.style.RoundedBottomSheetTheme

    abstract fun getViewModel(): ValuesViewModel
    abstract fun getOnSelected(): ((T) -> Unit)?

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_base_selectable, container, false)
        val root = view.let { root ->
            val recyclerView = root.findViewByIdRecursive<RecyclerView>(R.id.selectableItemsRecyclerView)
            if (recyclerView == null) {
                val resourceName = root.resources.getResourceName(R.id.selectableItemsRecyclerView)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Throws ClassCastException if the inflated layout's root is not a ConstraintLayout.
            StateBinding(root as ConstraintLayout, recyclerView)
        }
        binding = root
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.stateView as RecyclerView).adapter = adapter
        // The view model's cards fill the list while the view is started (ActionCoroutine's case 7,
        // MultiStateLambda's case 11).
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED and restarts when it starts again.
            // collectLatest cancels an unfinished update if a newer list arrives, and the
            // coroutine ends when the view is destroyed.
            getViewModel().uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { cards ->
                adapter.items.clear()
                adapter.items.addAll(cards)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
