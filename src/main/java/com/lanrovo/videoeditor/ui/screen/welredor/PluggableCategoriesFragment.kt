/*
 * Shows the filter categories held by the activity-wide SelectScenesViewModel, binds its loading
 * status, and forwards close, back and search taps to it. Because the view model is scoped to the
 * activity, the categories and loading state it holds are shared with the other scene-selection
 * fragments.
 */
package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import common.viewBinding
import com.lanrovo.design.databinding.FragmentFilterCategoryListBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.configure

class PluggableCategoriesFragment: BaseEditorFragment(R.layout.fragment_filter_category_list) {

    val binding by viewBinding(FragmentFilterCategoryListBinding::bind)

    val viewModel: SelectScenesViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = FilterCategoryAdapter(::onCategoryItemClick)
        binding.recyclerView.adapter = adapter

        // Item animations are off, so category list updates appear at once.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.configure(0)

        binding.closeButton.setOnClickListener { viewModel.onCloseClicked() }
        viewModel.scenesLiveView.observe(viewLifecycleOwner, Observer(::bindCategories))
        // Loading status arrives through eventLive, separately from the category list, and each is
        // bound by its own method.
        viewModel.eventLive.observe(viewLifecycleOwner, Observer(::bindLoadingStatus))
        binding.backButton.setOnClickListener { viewModel.onBackClicked() }
        // The search over the template's scenes.
        binding.searchScenesBtn.setOnClickListener { viewModel.onSearchClicked() }
    }
}
