/*
 * Watches a fragment's child back stack. Once no child tagged RedwoodMelnoVexFragment remains, it
 * hides the credits container, calls onRefillDismissed and unregisters itself.
 */
package app.redwood.ui

import android.view.View
import activity.NavigationController
import androidx.fragment.app.FragmentManager
import com.lanrovo.lanrovo.RedwoodFragment

class MelnoVexBackStackListener(
    val fragment: RedwoodFragment,
    val activity: NavigationController
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragment = this.fragment
        if (fragment.childFragmentManager.findFragmentByTag("RedwoodMelnoVexFragment") == null) {
            fragment.binding.creditsContainer.visibility = View.GONE
            activity.onRefillDismissed()
            // Removing itself means the cleanup runs at most once per registration.
            fragment.childFragmentManager.removeOnBackStackChangedListener(this)
            return
        }
    }
}
