/*
 * Reacts to text edits in several screens through one TextWatcher, with the branch chosen by id
 * and owner cast to that screen's type. All the work happens in afterTextChanged. The two other
 * callbacks do nothing. Branches toggle a search button, update a character counter, clear a
 * validation error, or clear a field. The fallback branch filters the music library by the typed
 * query and publishes the ranked result to the view model.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import bindings.TextInputBinding
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import dk0.n_2
import library.LibraryTrack
import nk0.o_2
import nk0.w_2
import java.util.ArrayList
import java.util.Locale

// Shared text watcher; [id] selects which screen's handler runs with [owner].
class TextChangeDispatcher(val id: Int, val owner: Any?) : TextWatcher {

    private fun beforeHexTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onHexTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeFieldTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onFieldTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeTrimTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onTrimTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeReasonTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onReasonTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeChannelTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onChannelTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeErrorTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onErrorTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun beforeSearchTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}
    private fun onSearchTextChanged(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}

    override fun afterTextChanged(editable: Editable?) {
        when (id) {
            0 -> {
                // When the non-empty text passes the q0 check against "#", the field is emptied.
                // The setText call runs this watcher again with empty text, which returns at once,
                // so there is no loop.
                if (editable != null && editable.length > 0 && n_2.q0(editable, "#")) {
                    (owner as EditText).setText("")
                    return
                }
                return
            }
            1 -> {
                (owner as InputFieldDialog).setSearchEnabled((editable?.length ?: 0) > 0)
                return
            }
            2 -> {
                val r = owner as InputTrimDialog
                val integer: Int? = editable?.length
                // Search is enabled only when the text is non-empty.
                r.setSearchEnabled(integer!! > 0)
                return
            }
            3 -> {
                // The counter shows the character count. A null editable leaves it unchanged.
                if (editable != null) {
                    (owner as DeleteAccountReasonFragment)
                        .getBinding3().counterText.setText(editable.length.toString())
                    return
                }
                return
            }
            4 -> {
                ((owner as w_2) as o_2).o(editable)
                return
            }
            5 -> {
                ((owner as TextInputBinding).inputLayout as TextInputLayout).isErrorEnabled = false
                return
            }
            else -> {
                val r = owner as MusicLibraryFragment
                if (editable != null) {
                    // 8 and 0 are View.GONE and View.VISIBLE. Typed text hides the library list
                    // and shows the results list, and empty text reverses this.
                    val i: Int = if (editable.length > 0) 1 else 0
                    val a = r.binding
                    val l = a.libraryList as RecyclerView
                    val v: Int = if (i != 0) 8 else 0
                    l.visibility = v
                    val a1 = r.binding
                    val b = a1.searchResultsList as RecyclerView
                    val v2: Int = if (i != 0) 0 else 8
                    b.visibility = v2

                    // Playback stops on every edit, including when the field is cleared.
                    r.getPlayer().stop()
                    val u = r.getMusicViewModel()
                    val s = editable.toString()
                    // Both the query and the titles are lowercased with Locale.ROOT, so matching
                    // ignores case and does not depend on the device locale.
                    val s1 = s.lowercase(Locale.ROOT)

                    // Prefix matches come first, then titles that merely contain the query.
                    val list = ArrayList<LibraryTrack>()
                    val list1 = ArrayList<LibraryTrack>()

                    val value = u.libraryTracks.value as List<LibraryTrack>
                    val list2 = ArrayList<String>(value.size)
                    val iterator = value.iterator()
                    while (iterator.hasNext()) {
                        list2.add(iterator.next().copy.title)
                    }

                    val size = list2.size
                    // i2 walks value in step with list2, so each matched title maps back to its
                    // own LibraryTrack.
                    var i2 = 0
                    var i3 = 0
                    while (i3 < size) {
                        val o = list2[i3]
                        i3++
                        val i4 = i2 + 1
                        val s2 = o as String
                        val locale = Locale.ROOT
                        val s3 = s2.lowercase(locale)
                        // A title shorter than the query is skipped entirely. For the query "ro",
                        // "R" is dropped, "Rock" is a prefix match, and "Baroque" goes to the
                        // second bucket only if the V check passes.
                        if (s1.length <= s3.length) {
                            val s4 = s3.substring(0, s1.length)
                            val s5 = s4.lowercase(locale)
                            if (s1 == s5) {
                                list.add(value[i2])
                            } else if (n_2.V(s3, s1, false)) {
                                list1.add(value[i2])
                            }
                        }
                        i2 = i4
                    }
                    // Prefix matches keep their library order ahead of the rest. An empty query
                    // prefix-matches every title, so the whole library comes back in its original
                    // order.
                    list.addAll(list1)

                    val q = u.playlistRepository
                    // The new list replaces the repository's value, not adding to it.
                    q.value = list
                }
                return
            }
        }
    }

    /**
     * Does nothing. Only afterTextChanged reacts to edits.
     */
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
}
