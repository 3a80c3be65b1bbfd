/*
 * Hosts the style screen's top tabs. Tab clicks go to changeTabInternal, the view model's tab list
 * goes to bindTabs, and requested tab changes go to showTab.
 */
package com.lanrovo.videoeditor.ui.style

import android.os.Bundle
import android.view.View
import common.viewBinding
import insets.applyInsets
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.databinding.FragmentHomeStyleBinding
import fragmentactions.FragmentAction
import app.ui.dialog.StyleViewModel
import viewmodels.ViewModelResolver

class StylesFragment : BaseEditorFragment(R.layout.fragment_home_style) {

    val binding: FragmentHomeStyleBinding by viewBinding(FragmentHomeStyleBinding::bind)
    val viewModel: StyleViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 5, FragmentAction(5, this))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.topTabs.onTabItemClicked = { changeTabInternal(it) }
        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.tabsViewState.observe(viewLifecycleOwner) { bindTabs(it) }
        viewModel.tabToChange.observe(viewLifecycleOwner) { showTab(it) }
        // The insets callback ignores all three of its arguments.
        binding.root.applyInsets { _, _, _ -> }
    }
}
