package lambdas

import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Music tab's tracks scrolled to the players' position [x] in pixels (kind 7), unless the person drags them. */
class ScrollSuspendLambda(
    private val fragment: NewMusicFragment,
    private val x: Int,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.seekingActive) fragment.binding.scrollView.scrollTo(x, 0)
    }
}
