package com.lanrovo.videoeditor.ui.screen

import android.os.Bundle
import android.view.View
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentCustomizeSceneBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import insets.applyInsets
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.ListItemSelector

class CustomizeSceneFragment : BaseEditorFragment(R.layout.fragment_customize_scene) {
    private val binding by c_2.v(this, FragmentCustomizeSceneBinding::bind)
    val viewModel: CustomizeSceneViewModel by viewModel()

    /**
     * Built at construction, but viewModel is only resolved on the first click, after the fragment
     * is attached.
     */
    private val adapter = ListItemSelector { viewModel.onItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Applies insets to the root with an empty per-inset callback.
        binding.root.applyInsets { _, _, _ -> }
    }
}
