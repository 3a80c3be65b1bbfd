package dispatch

import app.music2.SoundListItem
import com.lanrovo.videoeditor.ui.music.VisualizerFragment

/**
 * A list's item callback (kind: which screen's): kind 1, the Visualizer tab's sound list, a tapped
 * sound (with its position) goes to the tab's view model, which makes it the project's music, and the
 * list scrolls to it.
 */
class LambdaDispatcher(val kind: Int, val target: Any) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, position: Any?) {
        val fragment = target as VisualizerFragment
        fragment.selectedPosition = position as Int
        fragment.viewModel.onSoundClicked(item as SoundListItem)
    }
}
