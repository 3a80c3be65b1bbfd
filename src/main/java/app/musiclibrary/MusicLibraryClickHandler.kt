/*
 * Click listener on the music library fragment whose action picks the effect: 0 clears the search
 * field's text, and any other value leaves search mode and stops the player.
 */
package app.musiclibrary

import android.view.View
import android.widget.EditText
import com.lanrovo.musiclibrary.library.MusicLibraryFragment

class MusicLibraryClickHandler(
    private val fragment: MusicLibraryFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (fragment.binding.actionView as EditText).setText("")
            else -> {
                fragment.setSearchMode(false)
                fragment.player.stop()
            }
        }
    }

}
