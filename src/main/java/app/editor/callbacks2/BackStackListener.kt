/*
 * Reacts to fragment back stack changes in one of two modes chosen by kind. Kind 0 brings the
 * editor activity's top and bottom bars back when a plain screen comes to the front. Any other
 * kind keeps a fragment's back-press callback enabled only while that fragment has entries on its
 * own child back stack.
 */
package app.editor.callbacks2

import androidx.fragment.app.FragmentManager
import app.logging.AppLog
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment

class BackStackListener(
    val kind: Int,
    val target: Any,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // target must be an EditorActivity for kind 0 and a RedwoodFragment for any other kind, or
        // the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as EditorActivity
                val fragments =
                    activity.supportFragmentManager.fragments
                // last() throws NoSuchElementException when the manager holds no fragments.
                val currentFragment =
                    fragments.last()

                AppLog.debug("Fragment: ${currentFragment.javaClass.simpleName}")

                // if inner fragments of the ScreenEdit will be resumed or paused,
                // dont do anything, exclude current
                if (currentFragment !is ScreenEditFragment
                    && currentFragment !is RenderingFragment
                    && currentFragment !is ExportFragment
                    && currentFragment !is WelredorFragment
                ) {
                    activity.animateBottomBars(true)
                    activity.animateTopBar(true)
                }

            }

            else -> {
                val fragment = target as RedwoodFragment
                val cb = fragment.backPressedCallback
                if (cb != null) {
                    val recursiveChildFragments =
                        fragment.childFragmentManager.backStackEntryCount
                    // Zero child entries disables the callback, and one or more enables it.
                    cb.setEnabledRecursive(recursiveChildFragments >= 1)
                }

            }
        }
    }
}
