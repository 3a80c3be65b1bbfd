/*
 * Reacts to tab selection for several screens, with kind choosing which. The reactions are: filter
 * visibility on the stock screen, analytics for tool tabs, a command to the music view model, or a
 * page switch on a ViewPager or ViewPager2. Reselect and unselect events do nothing.
 */
package app.stockui

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.musiclist.VoiceoverHostViewModel
import app.tabs.TabEntry
import app.tabs.TabSelectionListener
import toolbox.ToolItem
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

class StockTabListener(
  @JvmField val kind: Int,
  @JvmField val target: Any,
) : TabSelectionListener {

  override fun onTabReselected(tab: TabEntry?) {
  }

  override fun onTabSelected(tab: TabEntry) {
    when (kind) {
      0 -> {
        val r: StockFragment = target as StockFragment
        // filterOrientation and pipe are shown (0, VISIBLE) only when the selected tab id equals
        // videoType, and are gone (8) otherwise.
        val visibility: Int = if (tab.id == r.videoType) 0 else 8
        r.binding.filterOrientation.visibility = visibility
        val visibility2: Int = if (tab.id == r.videoType) 0 else 8
        r.binding.pipe.visibility = visibility2
      }
      1 -> {
        val r: ToolContainerFragment = target as ToolContainerFragment
        // getOrNull turns an out-of-range position into null, so no event is logged for it.
        val toolItem: ToolItem? = r.toolItemList.getOrNull(tab.position) as ToolItem?
        if (toolItem != null) {
          // Only ordinals 5, 6, 8 and 10 to 14 log an event, each with its own fixed name and no
          // parameters. All other ordinals are ignored.
          when (toolItem.type.ordinal) {
            5 ->
                    r.analytics().logEvent("redwood_tab_filter", null)
            6 ->
                    r.analytics().logEvent("redwood_tab_adjust", null)
            8 ->
                    r.analytics().logEvent("redwood_tab_opacity", null)
            10 ->
                r.analytics().logEvent("redwood_tab_input", null)
            11 ->
                r.analytics().logEvent("redwood_tab_colors", null)
            12 ->
                r.analytics().logEvent("redwood_tab_font", null)
            13 ->
                r.analytics().logEvent("redwood_tab_align", null)
            14 ->
                r.analytics().logEvent("redwood_tab_size", null)
            else -> Unit
          }
        }
      }
      2 -> {
        val fragment: AddMusicFragment = target as AddMusicFragment
        val musicViewModel: VoiceoverHostViewModel =
            fragment.musicViewModel.value as VoiceoverHostViewModel
        // Every tab selection pushes true to command, whatever the tab.
        musicViewModel.command.update(true)
      }
      // ViewPager uses its one-argument setCurrentItem, while ViewPager2 below passes true to
      // scroll smoothly.
      3 -> (target as ViewPager).setCurrentItem(tab.position)
      else -> (target as ViewPager2).setCurrentItem(tab.position, true)
    }
  }

  override fun onTabUnselected(tab: TabEntry?) {
  }
}
