/*
 * Builds a horizontal row of equal-width tabs from a BottomBarViewState and reports taps through
 * onTabClick. setViewState skips all work when the items and selected item equal the stored ones.
 * Otherwise it drops every child and creates one tab per item, in list order.
 */
package com.lanrovo.lanrovo.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import xd.BottomBarTab
import zb.BottomBarItem
import zb.BottomBarViewState

class BlueBottomBar @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {

    private var items: List<BottomBarItem> = emptyList()
    private var selectedItem: BottomBarItem? = null
    var onTabClick: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    fun setViewState(viewState: BottomBarViewState, selectionOnly: Boolean) {
        // The check uses ==, so an equal but distinct list counts as unchanged.
        if (viewState.items == items && viewState.selectedItem == selectedItem) return
        removeAllViews()

        items = viewState.items
        selectedItem = viewState.selectedItem
        for (item in  items)
        {
            val tab =
                BottomBarTab(context = context)
            addView(tab)
            // The params are read after addView, which has already given the tab LinearLayout
            // params.
            val params = tab.layoutParams as LayoutParams
            params.weight = 1F
            // Zero width with weight 1 splits the width evenly, so four tabs get a quarter each.
            params.width = 0
            params.height = LayoutParams.MATCH_PARENT
            tab.layoutParams = params

            val selected = item == selectedItem

            // The disabled color wins over the selected color.
            val bgColor = if (!item.clickable) {
                tab.colorDisabled
            } else if (selected) {
                tab.colorSelected
            } else {
                tab.colorUnselected
            }
            tab.binding.root.setBackgroundColor(bgColor)

            // Every tab is made anew here, so its icon and label are set whatever selectionOnly says.
            tab.binding.icon.setImageResource(item.info.iconRes)
            tab.binding.label.setText(item.info.titleRes)
            if (item.clickable) {
                // reports the position of the tapped tab
                tab.setOnClickListener { view -> onTabClick.invoke(indexOfChild(view)) }
            }
        }
    }
}
