/*
 * Routes clicks to one of three fragment actions, chosen by the flag given at construction.
 */
package app.music

import android.view.View
import android.widget.EditText
import com.lanrovo.musiclibrary.library.MusicLibraryFragment

class MusicLibraryClickListener(private val fragment: MusicLibraryFragment, private val clickActionFlag: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 clears the search text, 1 hides the parent UI and stops playback, and any other value
        // opens the file picker.
        when (clickActionFlag) {
            0 -> {
                (fragment.binding.searchEditText as EditText).setText("")
            }

            1 -> {
                fragment.setParentUiVisible(false)
                fragment.getPlayer().stop()
            }

            else -> {
                val mimeTypes = arrayOf("audio/*")
                fragment.pickFileLauncher.launch(mimeTypes)
            }
        }
    }
}
