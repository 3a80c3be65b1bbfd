/*
 * Reacts to values emitted for a colour-editing fragment, and the index given at construction
 * decides how the value is read. Index 0 takes a LoadState and shows or hides the loader views;
 * any other index takes a ColorViewState and pushes it into the fragment's web view and tab pager.
 * The fragment's scriptQueue and initialized flag are shared state. The first state update queues
 * the SVG load script once, and every update queues a colour script and then drains the whole
 * queue into the web view. The pager adapter and tab mediator are set up only on an update where
 * the adapter is still null.
 */
package app.colorpicker

import android.view.View
import androidx.fragment.app.Fragment
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.account2.LoadState
import com.google.android.material.tabs.TabLayoutMediator

class ColorFragmentCallback(
    private val colorFragment: ColorFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // If index 0 receives anything other than a LoadState, this cast throws
                // ClassCastException.
                val loadState = value as LoadState
                val loader: View = colorFragment.binding.loader
                loader.visibility = if (loadState == LoadState.Loading) View.VISIBLE else View.GONE
                val loaderView: AVLoadingIndicatorView = colorFragment.binding.loaderView
                // Both views follow one rule and are visible only while Loading; the two lines
                // test it in opposite order but give the same result.
                loaderView.visibility = if (loadState != LoadState.Loading) View.GONE else View.VISIBLE
            }

            else -> {
                val state = value as ColorViewState
                val scriptQueue = colorFragment.scriptQueue
                if (!colorFragment.initialized) {
                    scriptQueue.addFirst("javascript:loadSvgDoc('${state.url}')")
                    colorFragment.initialized = true
                }

                val concatList: List<String> = state.selectedColors.map { it.hex }
                // Builds a JavaScript array literal of quoted hex strings, so hexes A and B give
                // ['A', 'B']. An empty selection still gives [''], because the prefix and postfix
                // are always added.
                scriptQueue.addFirst("javascript:changeColorsSwift(${concatList.joinToString("', '", "['", "']")})")
                // Scripts are added at the front and taken from the back, so they run oldest
                // first. Each update runs every queued script, so loadSvgDoc runs before the
                // colour script on the first update.
                while (scriptQueue.isNotEmpty()) {
                    colorFragment.binding.webView.loadUrl(scriptQueue.removeLast())
                }

                if (colorFragment.binding.pager.adapter == null) {
                    val items = buildList<Pair<Int, Fragment>> {
                        // With presets the pager gets two tabs, presets then custom. Without
                        // presets it gets only the custom tab, so tab positions differ by one
                        // between the two cases.
                        if (state.presets.isNotEmpty()) {
                            add(R.string.editor_colors_presets to ColorPresetsFragment())
                            add(R.string.editor_colors_custom to CustomColorsFragment())
                        } else {
                            add(R.string.editor_colors_custom to CustomColorsFragment())
                        }
                    }
                    colorFragment.binding.pager.adapter = ProjectMapper(colorFragment, items)
                    // Each tab's label comes from the string resource paired with its page, so
                    // items must stay in the order the adapter receives them.
                    TabLayoutMediator(colorFragment.binding.tabs, colorFragment.binding.pager) { tab, position ->
                        tab.setText(items[position].first)
                    }.attach()
                }
            }
        }
    }
}
