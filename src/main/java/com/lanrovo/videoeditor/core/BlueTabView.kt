/*
 * Shows a horizontal row of tab views in which the child at each position stands for tabs at the
 * same index. selectTab colors the chosen child active and reports it through onTabItemClicked. It
 * then resets the previously selected child to the inactive color.
 */
package com.lanrovo.videoeditor.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.lanrovo.jalvomex.R

import e0.ContextCompat

import pe.NoOpTabClickHandler

import uf.TabItem

class BlueTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {
    /**
     * Must be assigned before selectTab, in the same order as the child views, since one position
     * indexes both.
     */
    lateinit var tabs: List<TabItem>
    var selectedTabItem: TabItem? = null
    var onTabItemClicked: (tabItem: TabItem) -> Unit = NoOpTabClickHandler

    fun selectTab(position: Int) {
        // Reselecting the current tab does nothing, so the callback does not fire twice.
        if (selectedTabItem == tabs[position]) return

        (getChildAt(position) as TextView).background = ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleActive))
        onTabItemClicked(tabs[position])
        // Skipped before the first selection; otherwise the old child is found by its index in
        // tabs.
        selectedTabItem?.let {
            (getChildAt(tabs.indexOf(it)) as TextView).background =
                ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleInactive))
        }
        selectedTabItem = tabs[position]
    }

    init {
        orientation = HORIZONTAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.colorStyleInactive))
    }
}
