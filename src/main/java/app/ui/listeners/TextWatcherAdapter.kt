/*
 * One TextWatcher serves several screens, with kind choosing what afterTextChanged does to target;
 * beforeTextChanged and onTextChanged do nothing for any kind. Kind 2 drives a music search: it
 * swaps the library list for the search list, stops the player, and publishes titles that start
 * with the query ahead of those matched by a second test. Other kinds turn off an input layout's
 * error state, clear a field, toggle a dialog animation or show a character count.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.GifPreviewBinding
import app.music.MusicItem
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import java.util.Locale

/**
 * target's type must match kind; a wrong pairing fails at the cast with ClassCastException.
 */
internal class TextWatcherAdapter(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.kind) {
        }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
        }
    }
    override fun afterTextChanged(s: Editable?) {
        when (this.kind) {
            0 -> {
                val gif = this.target as GifPreviewBinding
                (gif.GifView as TextInputLayout).isErrorEnabled = false
            }
            1 -> {
                if (s != null && s.isNotEmpty() && ji0.n_2.t0(s, "#")) {
                    (this.target as EditText).setText("")
                }
            }
            2 -> {
                val fragment = this.target as MusicLibraryFragment
                if (s != null) {
                    // An empty query shows the full library list and hides the search list; any
                    // text does the reverse.
                    val hasText = s.isNotEmpty()
                    val b = fragment.binding
                    (b.musicRecyclerView as RecyclerView).isVisible = !hasText
                    (b.searchRecyclerView as RecyclerView).isVisible = hasText
                    // Playback stops on every non-null change, including when the query becomes
                    // empty.
                    fragment.getPlayer().stop()
                    val vm = fragment.getViewModel()
                    val query = s.toString()
                    // Locale.ROOT keeps lowercasing independent of the device language, so query
                    // and titles fold the same way.
                    val searchText = query.lowercase(Locale.ROOT)
                    val startsWith = ArrayList<MusicItem>()
                    val contains = ArrayList<MusicItem>()
                    val music = vm.getLibraryMusic().value
                    val itemNamesList = music.map { it.soundsData.title }
                    itemNamesList.forEachIndexed { index, name ->
                        val lowercaseName = name.lowercase(Locale.ROOT)
                        // Titles shorter than the query are skipped before substring, which would
                        // otherwise throw; a query "rock" never matches a title "ro".
                        if (searchText.length <= lowercaseName.length) {
                            val startIndex = 0
                            val endIndex = searchText.length
                            // Comparing the title's first query-length characters tests for a
                            // prefix match.
                            val substringToCompare = lowercaseName.substring(startIndex, endIndex)
                            val lowercaseSubstring = substringToCompare.lowercase(Locale.ROOT)
                            when {
                                searchText == lowercaseSubstring -> {
                                    startsWith.add(music[index])
                                }
                                ji0.n_2.Y(lowercaseName, searchText, false) -> {
                                    contains.add(music[index])
                                }
                            }
                        }
                    }
                    // The second group is appended after the prefix matches, so a query "lo" lists
                    // "Lofi" before any title that passes only the second test, each group in
                    // library order.
                    startsWith.addAll(contains)
                    vm.getLibraryMusicList().value = startsWith
                }
            }
            // Null text counts as length 0, so an empty or null field passes false.
            3 -> (this.target as InputFieldDialog).animateTransition((s?.length ?: 0) > 0)
            4 -> (this.target as InputTrimDialog).animateTransition(s?.length!! > 0)
            5 -> (this.target as oi0.o_2<Any?>).k(s)
            else -> {
                // Covers every kind not listed above; null text leaves the counter unchanged.
                if (s != null) (this.target as DeleteAccountReasonFragment).getBinding().counterText.text = s.length.toString()
            }
        }
    }
}
