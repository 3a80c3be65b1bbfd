package lambdas

import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlin.coroutines.Continuation

/** The Music tab's tick while it plays (kind 13): the tracks follow the players. */
class FragmentSuspendLambda(private val fragment: NewMusicFragment, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) = fragment.updatePlayhead()
}
