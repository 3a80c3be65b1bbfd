/*
 * Finds the OnBackPressedDispatcherOwner for the current composition by trying three sources in
 * turn and returning the first non-null one. It checks the LocalBackDispatcherOwner composition
 * local first, then the owner tagged on the nearest view up the parent chain, then the first
 * context in the base-context chain that implements the interface. If no source yields an owner,
 * it returns null.
 */
package app.ui.back

import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.util.LazyValueFactory
import app.views.ViewParents
import com.lanrovo.jalvomex.R

object BackDispatcherLocator {
    /**
     * Being static, a newly provided value recomposes everything under the provider, not only the
     * places that read it.
     */
    @Suppress("UNCHECKED_CAST")
    val LocalBackDispatcherOwner: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        staticCompositionLocalOf(LazyValueFactory(24) as () -> OnBackPressedDispatcherOwner?)

    @Composable
    fun resolveBackDispatcherOwner(): OnBackPressedDispatcherOwner? {
        val fromCompose = LocalBackDispatcherOwner.current
        if (fromCompose != null) {
            return fromCompose
        }

        // Starts at LocalView and climbs while parentOf returns a View, so the walk ends at the
        // first parent that is not a View.
        val fromView = generateSequence(LocalView.current) {
            ViewParents.parentOf(it) as? View
        }.mapNotNull {
            it.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
        }.firstOrNull()

        if (fromView != null) {
            return fromView
        }

        // Only context wrappers along the base-context chain are checked.
        return generateSequence(LocalContext.current) { current ->
            if (current is ContextWrapper) current.baseContext else null
        }.takeWhile { it is ContextWrapper }
            .filterIsInstance<OnBackPressedDispatcherOwner>().firstOrNull()
    }
}
