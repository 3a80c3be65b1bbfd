package com.lanrovo.videoeditor.ui.style

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/*
 * The Style tab's binding of its view model (StylesFragment: bindTabs, changeTabInternal and the tab
 * switch), which the fragment's file calls and does not hold.
 */

/** The tabs along the top, one text each; a tap selects it. */
internal fun StylesFragment.bindTabs(tabs: List<StyleTabItem>) {
    val bar = binding.topTabs
    bar.removeAllViews()
    bar.tabs = tabs
    bar.selectedTabItem = null
    tabs.forEachIndexed { index, tab ->
        bar.addView(TextView(requireContext()).apply {
            setText(tab.title)
            gravity = Gravity.CENTER
            setOnClickListener { bar.selectTab(index) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
}

/** A tab tapped: the view model switches to it. */
internal fun StylesFragment.changeTabInternal(tab: StyleTabItem) = viewModel.changeTab(tab)

/** The tab's page in the child container: a style list (looks, transitions, texts) or the fonts. */
internal fun StylesFragment.showTab(tab: StyleTabItem) {
    val bar = binding.topTabs
    val index = bar.tabs.indexOf(tab)
    // The first tab, picked by the view model, is marked on the bar without telling it again (a tap
    // has already told it).
    if (index >= 0 && bar.selectedTabItem == null) {
        val told = bar.onTabItemClicked
        bar.onTabItemClicked = {}
        bar.selectTab(index)
        bar.onTabItemClicked = told
    }
    val current = childFragmentManager.findFragmentById(binding.childContainer.id)
    if (current?.arguments?.getString("tab") == tab.toString()) return
    val page: Fragment = if (tab.styleType == null) FontsFragment() else StyleChildFragment()
    page.arguments = bundleOf("tab" to tab.toString(), "subtitle" to tab.title, "style_type" to tab.styleType)
    childFragmentManager.beginTransaction().replace(binding.childContainer.id, page).commit()
}
