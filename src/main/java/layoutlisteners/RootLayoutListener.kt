package layoutlisteners

import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/**
 * The Music tab laid out (kind 5): its tracks are padded by half its width on both sides, so that the
 * first and last positions can scroll to the middle, once.
 */
class RootLayoutListener(private val kind: Int, private val fragment: NewMusicFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.isFirstLayout = false
        val scrollView = fragment.binding.scrollView
        val padding = v.width / 2
        scrollView.setPadding(padding, scrollView.paddingTop, padding, scrollView.paddingBottom)
    }
}
