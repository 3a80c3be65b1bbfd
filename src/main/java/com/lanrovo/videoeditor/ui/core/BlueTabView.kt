/*
 * Horizontal strip of tab labels whose backgrounds mark the selected tab. The child TextViews must
 * already exist in the same order as tabs, and tabs must be assigned before selectTab is called.
 * selectTab highlights the new child, fires onTabItemClicked, then resets the old child and
 * records the new selection.
 */
package com.lanrovo.videoeditor.ui.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.style.StyleTabItem as TabItem

class BlueTabView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs,
    0
) {

    lateinit var tabs: List<TabItem>
    var selectedTabItem: TabItem? =
        null
    var onTabItemClicked: (TabItem) -> Unit = {}

    init {
        orientation = HORIZONTAL

        background =
            ColorDrawable(
                context.getColor(R.color.colorStyleInactive)
            )
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab returns early, so the callback does not fire a second time.
        if (selectedTabItem == tabs[index])
            return

        (getChildAt(index) as TextView)
            .background =
            ColorDrawable(
                context.getColor(R.color.colorStyleActive)
            )

        // The callback runs before selectedTabItem changes, so inside it the property still holds
        // the previous tab, or null on the first selection.
        onTabItemClicked(tabs[index])
        // The old tab's child is found with indexOf, so if several tabs are equal, the first of
        // them is reset.
        selectedTabItem?.also { tab ->
            (getChildAt(tabs.indexOf(tab)) as TextView)
                .background =
                ColorDrawable(
                    context.getColor(R.color.colorStyleInactive)
                )
        }
        selectedTabItem = tabs[index]
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
