package com.lanrovo.videoeditor.ui.style

import android.os.Bundle
import android.view.View
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import editorbinding.FragmentHomeStyleBinding
import fragmentactions.FragmentAction
import app.editor.FunctionObserver
import shared.FragmentTask
import shared.FunctionReference1
import shared.ViewTask
import styles.HomeStyleBindingFactory
import app.ui.dialog.StyleViewModel
import viewmodels.ViewModelResolver
import viewtools.ViewTools

/**
 * Hosts the style tabs and switches between them through StyleViewModel.
 */
class StylesFragment : BaseEditorFragment(R.layout.fragment_home_style) {

    val binding: FragmentHomeStyleBinding by c_2.v(this, HomeStyleBindingFactory.INSTANCE)
    private val viewModel: StyleViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 5, FragmentAction(5, this))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handler is set before the observers, so a tab clicked after the first bind is
        // already handled.
        binding.tabLayout.setOnTabItemClicked(
            FunctionReference1(
                1, this, StylesFragment::class.java, "changeTabInternal",
                "changeTabInternal(Lcom/lanrovo/videoeditor/ui/style/StyleTabItem;)V", 0, 12
            )
        )
        // Both observers use viewLifecycleOwner, so a recreated view registers fresh observers
        // rather than adding duplicates.
        viewModel.tabsViewState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                FunctionReference1(
                    1, this, StylesFragment::class.java, "bindTabs", "bindTabs(Ljava/util/List;)V", 0, 13
                ),
                1
            )
        )
        viewModel.tabToChange.observe(viewLifecycleOwner, FunctionObserver(FragmentTask(7, this), 1))
        val root = binding.root
        ViewTools.configure(root, ViewTask(15))
    }
}
