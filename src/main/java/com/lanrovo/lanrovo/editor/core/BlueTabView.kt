/*
 * Shows a horizontal row of tabs: it colours the chosen child active and the previous one
 * inactive, then reports the choice. Before selectTab runs, tabs must be set, with one TextView
 * child per item in the same order, because children are found by index.
 */
package com.lanrovo.lanrovo.editor.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrovo.jalvomex.R
import tabs.TabItem

class BlueTabView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    lateinit var tabs: List<TabItem>
    var selectedTabItem: TabItem? = null
    var onTabItemClicked: ((TabItem) -> Unit) = {}

    init {
        orientation = LinearLayout.HORIZONTAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleInactive))
    }

    fun selectTab(index: Int) {
        // Picking the tab that is already chosen returns early, so the callback does not fire
        // again.
        if (selectedTabItem == tabs[index]) return
        val textView = getChildAt(index) as TextView
        textView.background =
            ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleActive))
        // The callback runs before selectedTabItem is updated, so inside it the field still holds
        // the old tab.
        onTabItemClicked.invoke(tabs[index])
        // Reset the previously selected tab to the inactive color
        if (selectedTabItem != null) {
            val selectedItemIndex = tabs.indexOf(selectedTabItem!!)
            val selectedTextView = getChildAt(selectedItemIndex) as TextView
            selectedTextView.background =
                ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleInactive))
        }
        selectedTabItem = tabs[index]
    }
}
