/*
 * Hosts a nested navigation graph for choosing scenes, starts it at pluggableCategories, and
 * forwards Done and container taps to its own SelectScenesViewModel. It pads the root by the
 * bottom system inset and rebinds the selected count whenever the view model publishes one.
 */
package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.editor.EditorViewModel
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.ActivityAddScenesHolderBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import insets.applyWindowInsets
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import welredor.SelectScenesViewModel

class WelredorFragment : BaseEditorFragment(R.layout.activity_add_scenes_holder) {

    private val binding: ActivityAddScenesHolderBinding by c_2.v(this, ActivityAddScenesHolderBinding::bind)

    /**
     * Scoped to the activity, unlike welredorViewModel, which belongs to this fragment.
     */
    private val editorViewModel: EditorViewModel by sharedViewModel()
    private val welredorViewModel: SelectScenesViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets { insetView, insets ->
            insetView.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }
        welredorViewModel.selectedCountLiveView.observe(viewLifecycleOwner, ::bindSelectedCount)
        // The layout must contain a NavHostFragment with this id, or the cast throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph: NavGraph = navInflater.inflate(R.navigation.nav_graph_welredor)
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination.
        navGraph.setStartDestination(R.id.pluggableCategories)
        navController.graph = navGraph
        binding.button.setOnClickListener {
            welredorViewModel.onDoneButtonPressed()
        }
        binding.container.setOnClickListener {
            welredorViewModel.onContainerPressed()
        }
    }

    companion object
}
