/*
 * Shows a list of selectable scene items whose clicks go to a Koin-provided view model. The view
 * model's one-shot events are routed to handleEvents from the base editor fragment.
 */
package com.lanrovo.videoeditor.ui.screen

import android.os.Bundle
import android.view.View
import common.viewBinding
import com.lanrovo.design.databinding.FragmentCustomizeSceneBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import events.EventObserver
import insets.applyInsets
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.ListItemSelector

class CustomizeSceneFragment : BaseEditorFragment(R.layout.fragment_customize_scene) {
    private val binding by viewBinding(FragmentCustomizeSceneBinding::bind)
    val viewModel: CustomizeSceneViewModel by viewModel()

    /**
     * Built at construction; viewModel is resolved once the view is created, after the fragment
     * is attached.
     */
    private val adapter = ListItemSelector { viewModel.onItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not stack a second observer.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::handleEvents))
        // Insets are applied with a lambda that ignores all three values it receives.
        binding.root.applyInsets { _, _, _ -> }
    }
}
