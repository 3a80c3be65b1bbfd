package musicui

import android.transition.TransitionManager
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/**
 * The Music tab's state (kind 20): the pending scene previews are dropped, the selection and its tools
 * cleared, and the rows laid out anew (moving as the tab's track transition says).
 */
class UiEventDispatcher(private val kind: Int, private val fragment: NewMusicFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as MusicState
        fragment.pendingJobs.forEach { it.cancel() }
        fragment.pendingJobs.clear()
        fragment.clearActiveTracks()
        fragment.clearEditorChrome()
        TransitionManager.beginDelayedTransition(fragment.binding.scrollView, fragment.transition)
        fragment.clearTracks()
        fragment.renderTracks(state)
    }
}
