/*
 * Reacts to two kinds of observed values for the color screen, chosen by mode. Mode 0 expects a
 * ProjectStatus and toggles the loader views, and any other mode expects a ColorViewState and
 * drives the WebView and the tab pager. Scripts are pushed onto the fragment's urlQueue and all of
 * them are drained into colorWebView on each call. The tab adapter is attached only while the
 * pager has none. A p1 that does not match the mode makes the cast throw ClassCastException.
 */
package app.colors

import androidx.fragment.app.Fragment
import app.network2.ProjectStatus
import app.ui.listeners.TabPagesAdapter
import app.ui.listeners.TabTitleConfigurator
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.jalvomex.R
import app.download.index.a_2

class ColorFragmentCallback(
    private val fragment: ColorFragment,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(mode){
            0 -> {
                val state = p1 as ProjectStatus
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so both loader views show only
                // while the state is Loading. The two lines test the condition in opposite senses
                // but give the same result.
                fragment.binding.loader.visibility = if (state == ProjectStatus.Loading) 0 else 8
                fragment.binding.loaderView.visibility = if (state != ProjectStatus.Loading) 8 else 0
                return Unit
            }
            else -> {
                val state2 = p1 as ColorViewState
                // The SVG document is queued only while isFirstLoad is false. Setting it to true
                // right after means every later state queues just the color change.
                if (!fragment.isFirstLoad) {
                    fragment.urlQueue.addFirst("javascript:loadSvgDoc('${state2.url}')")
                    fragment.isFirstLoad = true
                }
                val svgColors = state2.selectedColors.map { it.hex }
                // For hex values #FF0000 and #00FF00 this builds ['#FF0000', '#00FF00'], a
                // JavaScript array literal passed to changeColorsSwift.
                val colors2 = svgColors.joinToString("', '", "['", "']")
                fragment.urlQueue.addFirst("javascript:changeColorsSwift($colors2)")
                // addFirst with removeLast makes the deque first-in first-out; each call runs
                // every queued script, so on the first state loadSvgDoc runs before the color
                // change.
                while (fragment.urlQueue.isNotEmpty()) {
                    fragment.binding.colorWebView.loadUrl(fragment.urlQueue.removeLast())
                }
                // Tabs are built only once, while the pager has no adapter, so later states do not
                // rebuild them. The presets tab exists only when presets is non-empty and then
                // comes first; the custom tab is always added.
                if (fragment.binding.colorViewPager.adapter == null) {
                    val customColorsTitle: Int = R.string.editor_colors_custom
                    val mutableTabs = buildList<Pair<Int, Fragment>> {
                        if (state2.presets.isNotEmpty()) {
                            val presetsTitle: Int = R.string.editor_colors_presets
                            val presetsFragment = ColorPresetsFragment()
                            add(Pair(presetsTitle, presetsFragment))
                            val customFragment = CustomColorsFragment()
                            add(Pair(customColorsTitle, customFragment))
                        } else {
                            val customFragment = CustomColorsFragment()
                            add(Pair(customColorsTitle, customFragment))
                        }
                    }
                    val tabsAdapter = TabPagesAdapter(fragment, mutableTabs)
                    fragment.binding.colorViewPager.adapter = tabsAdapter
                    a_2(fragment.binding.tabs, fragment.binding.colorViewPager, TabTitleConfigurator(mutableTabs, 1)).j()
                }
                return Unit
            }
        }
    }
}
