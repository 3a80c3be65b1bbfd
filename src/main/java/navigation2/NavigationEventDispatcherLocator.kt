/*
 * Resolves a NavigationEventDispatcher from inside a composable. A dispatcher provided through the
 * composition local takes priority over any tagged view.
 */
package navigation2

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import com.lanrovo.jalvomex.R
import v9.NavigationEventDispatcher

/**
 * Shared resolution for [NavigationEventDispatcher].
 * Checks composition local first, then walks the view tree for a tagged [View].
 */
object NavigationEventDispatcherLocator {
    /**
     * This defaults to null, so without a provider the lookup falls through to the view-tree walk.
     */
    val localDispatcherKey = compositionLocalOf<NavigationEventDispatcher?> { null }

    @Composable
    fun findNavigationEventDispatcher(): NavigationEventDispatcher? {
        localDispatcherKey.current?.let { return it }

        var current: View? = LocalView.current

        // The walk stops at the first tagged dispatcher, so the nearest ancestor wins. It ends
        // when a parent is not a View.
        while (current != null) {
            val tagged = current.getTag(R.id.view_tree_navigation_event_dispatcher_owner)
            if (tagged is NavigationEventDispatcher) return tagged
            current = current.parent as? View
        }
        return null
    }
}
