/*
 * Finds the navigation event dispatcher owner for a composable, first from a composition local,
 * then from a tag on the hosting view or its ancestors.
 */
package ui.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import app.ui.settings.SettingsScreens
import com.lanrovo.jalvomex.R

object NavEventDispatcherLocator {

    /**
     * Defaults to null, so composables outside any provider use the view lookup.
     */
    val LocalNavEventDispatcherOwner = staticCompositionLocalOf<NavEventDispatcherOwner?> { null }

    // Falls back to walking up the view tree when no owner is provided through composition.
    @Composable
    fun currentNavEventDispatcherOwner(): NavEventDispatcherOwner? {
        // The walk ends when findDisjointParent gives null or a non-View; the first tagged view
        // wins, else null.
        return LocalNavEventDispatcherOwner.current
            ?: generateSequence(LocalView.current) { SettingsScreens.findDisjointParent(it) as? View }
                .firstNotNullOfOrNull { view ->
                    view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavEventDispatcherOwner
                }
    }
}
