/*
 * Acts as a suspending text callback that reads the fragment's binding afresh on each call and
 * sets view visibility only from whether the text is empty.
 */
package app.sybeza

import android.view.View
import android.widget.EditText
import app.adapter2.GifTextItem
import com.giphy.sdk.ui.pagination.GPHContent
import com.lanrovo.redwood.sticker.fragment.GifFragment

// Mode 0 updates the search field icons, any other mode refreshes the GIF grid for the typed text.
class GifFragmentUpdate(
    private val fragment: GifFragment, private val mode: Int
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                // Exactly one of the two views shows: empty text shows backgroundText, and any
                // text shows clearText.
                binding.backgroundText.visibility =
                    if (text.isEmpty()) View.VISIBLE else View.GONE
                binding.clearText.visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                val binding = fragment.binding
                val gifSource: GPHContent =
                    if (text.isEmpty() && (fragment.adapter.selected as GifTextItem).trending) {
                        GPHContent.trendingGifs
                    } else if (text.isEmpty()) {
                        fragment.searchContent((fragment.adapter.selected as GifTextItem).query)
                    } else {
                        fragment.searchContent((binding.progressBar as EditText).text.toString())
                    }
                binding.gifGridView.setContent(gifSource)
                // Typing hides nestedScrollableHost and shows emptyView, and clearing the text
                // reverses both.
                binding.nestedScrollableHost.visibility =
                    if (text.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyView.visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
