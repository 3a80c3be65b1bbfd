package editorflow

import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.showMusicProgress
import kotlin.coroutines.Continuation

/** The Preview tab's music progress at each tick (kind 20): the bar follows the player. */
class PreviewCoroutine(private val fragment: PreviewFragment, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) = fragment.showMusicProgress()
}
