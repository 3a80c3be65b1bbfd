/*
 * Renders a row of equally wide tab views from an EditorViewState and reports clicks on enabled
 * tabs through onTabClick. bindViewState rebuilds every child whenever the tab list or the
 * selected tab changes. Click handling maps a child's position back into the stored tabs list, so
 * children and tabs must stay in the same order.
 */
package com.lanrovo.videoeditor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.editor.BottomTabItemView
import app.editor.EditorTabItem
import app.editor.EditorViewState

class BlueBottomBar: LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * Last list bound, compared by equality on the next bind.
     */
    private var tabs = emptyList<EditorTabItem>()
    var selectedItem: EditorTabItem? = null
    var onTabClick: (EditorTabItem) -> Unit = {}

    fun bindViewState(viewState: EditorViewState, forceUpdate: Boolean) {
        val selected = viewState.selectedTab
        val items = viewState.tabs

        // An equal list with the same selection returns without touching any view, so re-sending
        // an unchanged state costs nothing.
        if (items != tabs || selectedItem != selected) {
            removeAllViews()
            tabs = items
            selectedItem = selected
            items.forEach { tabItem ->
                BottomTabItemView(context).also {
                    addView(it)
                    // addView gave the child LinearLayout's default params, so the cast holds.
                    // Width 0 with weight 1 splits the row evenly, so four tabs each get a
                    // quarter.
                    it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        width = 0
                    }
                }.apply {
                    val isSelectedTab = tabItem == selectedItem
                    val tab = tabItem.editorTab

                    // The disabled check comes first, so a disabled tab that is also selected
                    // still gets lightColor.
                    val colorFilter = when {
                        !tabItem.isEnabled -> lightColor
                        isSelectedTab -> primaryColor
                        else -> mediumColor
                    }
                    binding.root.setBackgroundColor(
                        colorFilter
                    )
                    // Every tab is made anew here, so its icon and title are set whatever forceUpdate says.
                    binding.image.setImageResource(tab.iconRes)
                    binding.title.setText(tab.titleRes)
                    // Disabled tabs get no listener, so tapping them does nothing.
                    if (tabItem.isEnabled) {
                        // Children are added in the order of the tabs
                        setOnClickListener { view ->
                            onTabClick(this@BlueBottomBar.tabs[this@BlueBottomBar.indexOfChild(view)])
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Same value as LinearLayout.HORIZONTAL.
         */
        const val ORIENTATION_HORIZONTAL = 0x00000000
    }

    init{
        orientation = ORIENTATION_HORIZONTAL
    }
}
