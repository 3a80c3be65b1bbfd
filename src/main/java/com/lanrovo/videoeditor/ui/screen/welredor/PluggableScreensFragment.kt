/*
 * Shows the scenes of the single category named by the categoryId argument, using the
 * SelectScenesViewModel shared across the activity's selection fragments. The title is read once
 * from the current category list. The scene list is recomputed through screensForCategory each
 * time that category list changes.
 */
package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import common.viewBinding
import com.lanrovo.design.databinding.FragmentSelectScenesBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import app.listeners2.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.configure

class PluggableScreensFragment : BaseEditorFragment(R.layout.fragment_select_scenes) {

    val binding by viewBinding(FragmentSelectScenesBinding::bind)

    val viewModel: SelectScenesViewModel by activityViewModel()

    /**
     * Lazy, so the arguments are parsed on first access, after the fragment has them, and the id
     * is then cached.
     */
    private val categoryId: Int by lazy {
        ScreensFragmentArgs
            .fromBundle(requireArguments())
            .categoryId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SelectScenesAdapter(
            { screen -> viewModel.onScreenClicked(screen) },
            { screen -> viewModel.onScreenPreviewClicked(screen) }
        )
        binding.recyclerView.adapter = adapter
        // Item animations are off, so a new scene list replaces the old one without animating.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.configure(0)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.rv_default_top_padding).toInt(),
                1
            )
        )
        binding.backButton.setOnClickListener { viewModel.onBackClicked() }
        // Reads only the current value: if categories are not loaded yet or none has this id, the
        // title stays empty and is not updated later.
        val title = viewModel.scenesLiveView.value
            ?.firstOrNull { it.id == categoryId }
            ?.name ?: ""
        binding.titleText.text = title
        // The mapped LiveData reruns screensForCategory for every new category list, but only
        // while the view's lifecycle owner is observing it.
        viewModel.scenesLiveView
            .map { categories -> viewModel.screensForCategory(categories, categoryId) }
            .observe(viewLifecycleOwner, Observer(::bindScreensForCategory))
    }
}
