/*
 * Supplies a value for NewMusicFragment selected by got, resolving it from the fragment's Koin
 * scope with no qualifier or parameters.
 */
package app.music2

import app.navigation.api.AuthNavigation
import app.project.sync2.StateHolder
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import org.koin.android.ext.android.getKoinScope

internal class MusicDependencyLazy(
    private val fragment: NewMusicFragment,
    private val got: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // When got is 0 it gives AuthNavigation and when it is 1 it gives StateHolder; any other
        // value, negatives included, returns the fragment itself.
        return when (got) {
            0 -> fragment.getKoinScope().get<AuthNavigation>(AuthNavigation::class, null, null)
            1 -> fragment.getKoinScope().get<StateHolder>(StateHolder::class, null, null)
            else -> fragment
        }
    }
}
