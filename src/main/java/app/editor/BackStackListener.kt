/*
 * Reacts to fragment back-stack changes in one of two ways chosen by mode. Mode 0 casts target to
 * EditorActivity and brings back its top bar and bottom views whenever the topmost fragment is
 * none of four excluded types. Any other mode casts target to RedwoodFragment and keeps its back
 * callback enabled only while its child back stack has entries.
 */
package app.editor

import androidx.fragment.app.FragmentManager
import app.logging.Logger2
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment

class BackStackListener(
    private val mode: Int,
    private val target: Any
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        when (mode) {
            0 -> {
                val activity = target as EditorActivity
                // last() needs at least one attached fragment; on an empty list it throws
                // NoSuchElementException.
                val fragment = activity.supportFragmentManager.fragments.last()
                Logger2.log("Fragment: ${fragment::class.java.simpleName}")
                if (fragment !is ScreenEditFragment
                    && fragment !is RenderingFragment
                    && fragment !is ExportFragment
                    && fragment !is WelredorFragment) {
                    activity.animateBottomViews(true)
                    activity.animateTopBar(true)
                }
            }
            else -> {
                val fragment = target as RedwoodFragment
                // With one or more child entries the callback is enabled; once the last entry is
                // popped it is disabled, so the dispatcher skips it on the next back press.
                fragment.backPressedCallback?.isEnabled =
                    fragment.childFragmentManager.backStackEntryCount >= 1
            }
        }
    }
}
