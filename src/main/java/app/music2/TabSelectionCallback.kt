/*
 * Reacts to a tab event according to type. Type 0 passes true to tabSelected.l on the music
 * fragment's view model, and 1 shows or hides the stock fragment's extras views. Type 2 logs an
 * analytics event for the tool under the tab, 3 moves a ViewPager, and any other value smoothly
 * moves a ViewPager2. target is cast to the class that its type expects, so a mismatched pair
 * throws ClassCastException on the first event. Of the three overrides, only a does anything.
 */
package app.music2

import android.view.View

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

/**
 * Implementation of tabSelectedListener is changing depending on our given [type].
 */
class TabSelectionCallback(val type: Int, val target: Any) : zn.d_2 {
    override fun b(tab: zn.g_2) {
    }

    override fun c(tab: zn.g_2) {
    }

    override fun a(tab: zn.g_2) {
        when (type) {
            0 -> selectMusicTab(tab)
            1 -> selectStockTab(tab)
            2 -> selectToolTab(tab)
            3 -> selectPagerTab(tab)
            else -> selectPager2Tab(tab)
        }
    }

    private fun selectMusicTab(tab: zn.g_2) {
        val viewModel = (target as AddMusicFragment).viewModel
        viewModel.tabSelected.l(true)
    }

    private fun selectStockTab(tab: zn.g_2) {
        val fragment = target as StockFragment
        // Both extras views are shown only when tab.g equals extrasTabPosition; any other tab
        // hides both with GONE.
        when (tab.g) {
            fragment.extrasTabPosition -> {
                fragment.binding.extraView.visibility = View.VISIBLE
                fragment.binding.extraPanel.visibility = View.VISIBLE
            }

            else -> {
                fragment.binding.extraView.visibility = View.GONE
                fragment.binding.extraPanel.visibility = View.GONE
            }
        }
    }

    private fun selectToolTab(tab: zn.g_2) {
        val position = tab.c
        val fragment = target as ToolContainerFragment
        // getOrNull turns an out-of-range tab.c into a no-op instead of an exception.
        val item = fragment.toolItemList.getOrNull(position)
        if (item != null) {
            // Branches on enum ordinals, so reordering the type's constants changes which event is
            // logged. Ordinals with no branch (0 to 4, 7, 9 and above 14) log nothing.
            when (item.type.ordinal) {
                5 -> {
                    fragment.analytics.logEvent("redwood_tab_filter", null)
                }

                6 -> {
                    fragment.analytics.logEvent("redwood_tab_adjust", null)
                }

                8 -> {
                    fragment.analytics.logEvent("redwood_tab_opacity", null)
                }

                10 -> {
                    fragment.analytics.logEvent("redwood_tab_input", null)
                }

                11 -> {
                    fragment.analytics.logEvent("redwood_tab_colors", null)
                }

                12 -> {
                    fragment.analytics.logEvent("redwood_tab_font", null)
                }

                13 -> {
                    fragment.analytics.logEvent("redwood_tab_align", null)
                }

                14 -> {
                    fragment.analytics.logEvent("redwood_tab_size", null)
                }

                else -> Unit
            }
        }
    }

    /**
     * The ViewPager jumps straight to the page, while the ViewPager2 branch below passes true to
     * scroll smoothly.
     */
    private fun selectPagerTab(tab: zn.g_2) {
        (target as ViewPager).currentItem = tab.c
    }

    private fun selectPager2Tab(tab: zn.g_2) {
        (target as ViewPager2).setCurrentItem(tab.c, true)
    }
}
