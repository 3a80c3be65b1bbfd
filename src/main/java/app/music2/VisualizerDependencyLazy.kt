/*
 * Lazily resolves AuthNavigation from VisualizerFragment's Koin scope when mode is 0; any other
 * mode returns the fragment itself.
 */
package app.music2

import app.navigation.api.AuthNavigation
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import org.koin.android.ext.android.getKoinScope

internal class VisualizerDependencyLazy(
    private val fragment: VisualizerFragment,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.getKoinScope().get<AuthNavigation>(AuthNavigation::class, null, null)
            else -> fragment
        }
    }
}
