package app.toolbox.container

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.ToolFragment

/**
 * The tool container's pages (moved out of the merged app.colorpicker.TabFragmentAdapter, its
 * ToolContainerFragment case): one tool page a tab, the container's own list.
 */
class ToolPagesAdapter(val source: ToolContainerFragment, childManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(childManager, lifecycle) {
    override fun getItemCount(): Int = source.toolFragmentList.size

    override fun createFragment(position: Int): Fragment = source.toolFragmentList[position]!! as ToolFragment
}

/**
 * The tool container's tabs (moved out of the merged toolbox.tabs.ToolContainerCallbacks,
 * onConfigureTab): each tab shows its tool's icon.
 */
class ToolTabsStrategy(val owner: Any) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val imageResId = (owner as ToolContainerFragment).toolItemList[position].icon
        // A resource id of 0 or less leaves the tab without an icon.
        if (imageResId > 0) {
            tab.setIcon(imageResId)
        }
    }
}

/**
 * A tool tab selected (moved out of the merged app.music2.TabSelectionCallback, its type 2): the
 * tab's event logged for the tools that have one.
 */
class ToolTabSelection(val type: Int, val target: Any) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        val fragment = target as ToolContainerFragment
        // getOrNull makes a position outside toolItemList log nothing.
        val item = fragment.toolItemList.getOrNull(position) ?: return
        val analytics = app.toolbox.viewmodel.ToolEvents()
        // Matches on ordinal numbers; unlisted ordinals log nothing.
        when (item.type.ordinal) {
            5 -> analytics.logEvent("redwood_tab_filter", null)
            6 -> analytics.logEvent("redwood_tab_adjust", null)
            8 -> analytics.logEvent("redwood_tab_opacity", null)
            10 -> analytics.logEvent("redwood_tab_input", null)
            11 -> analytics.logEvent("redwood_tab_colors", null)
            12 -> analytics.logEvent("redwood_tab_font", null)
            13 -> analytics.logEvent("redwood_tab_align", null)
            14 -> analytics.logEvent("redwood_tab_size", null)
            else -> Unit
        }
    }
}
