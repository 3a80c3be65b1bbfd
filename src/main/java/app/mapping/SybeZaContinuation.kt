/*
 * Reacts to the current text of the GIF search input in a GifFragment, with `mode` choosing
 * between two jobs. Mode 0 only flips the placeholder and clear-button visibilities. Any other
 * mode replaces the grid content and toggles `nestedScrollableHost` against `emptyView`.
 */
package app.mapping

import android.view.View
import app.emoji.SelectedItem
import com.lanrovo.redwood.sticker.fragment.GifFragment
import sj.c_2

// Called with the current input text; mode 0 toggles the input's icons, other modes refresh the GIF grid.
class SybeZaContinuation(private val fragment: GifFragment, private val mode: Int) : suspend (String) -> Unit {
    override suspend fun invoke(input: String) {
        when (mode) {
            0 -> {
                // The two views are always opposite for a given input. Empty text shows
                // `backgroundText` and hides `clearText`, and any text does the reverse.
                fragment.binding.backgroundText.visibility =
                    if (input.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                fragment.binding.clearText.visibility =
                    if (input.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            else -> {
                fragment.binding.gridView.setContent(
                    if (input.isEmpty() && (fragment.adapter.selectedItem as SelectedItem).isTrending) {
                        c_2.trendingGifs
                    } else if (input.isEmpty()) {
                        fragment.createGifContent((fragment.adapter.selectedItem as SelectedItem).name)
                    } else {
                        fragment.createGifContent(fragment.binding.searchInput.text.toString())
                    }
                )
                // With input "cat" the host becomes GONE and `emptyView` VISIBLE. With empty input
                // both flip back.
                fragment.binding.nestedScrollableHost.visibility =
                    if (input.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                fragment.binding.emptyView.visibility =
                    if (input.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }
}
