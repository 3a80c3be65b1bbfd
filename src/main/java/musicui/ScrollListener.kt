package musicui

import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/** The Music tab's tracks scrolled (kind 0): while the person drags them, the position follows. */
class ScrollListener(private val kind: Int, private val fragment: NewMusicFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (fragment.seekingActive) fragment.seekPositionFlow.value = scrollX
    }
}
