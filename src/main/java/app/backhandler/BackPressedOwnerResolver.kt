/*
 * Looks up the back-press dispatcher owner a composable should use, stopping at the first source
 * that yields one. Later sources are only consulted when earlier ones give null.
 */
package app.backhandler

import android.content.Context
import android.view.View

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import com.lanrovo.jalvomex.R

/**
 * Resolver for the current [OnBackPressedDispatcherOwner].
 *
 * Resolution order:
 * 1. [LocalOnBackPressedDispatcherOwner]
 * 2. View tree owner
 * 3. Context chain of [LocalContext]
 */
object BackPressedOwnerResolver {
    /**
     * Defaults to null, so an unprovided lookup falls through to the view and context searches;
     * being static, a changed value recomposes the whole provided subtree.
     */
    val LocalOnBackPressedDispatcherOwner =
        staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    @Composable
    fun findBackPressedOwner(): OnBackPressedDispatcherOwner? {
        val localOwner = LocalOnBackPressedDispatcherOwner.current
        if (localOwner != null) return localOwner

        // Each step follows whatever wj0.b_2.o returns while it is a View; the first view tagged
        // with an owner wins, and only if none is found is the context chain tried.
        return generateSequence(LocalView.current) { view -> wj0.b_2.o(view) as? View }
            .mapNotNull { view -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner }
            .firstOrNull() ?: LocalContext.current.sequence()
            .firstOrNull { it is OnBackPressedDispatcherOwner } as? OnBackPressedDispatcherOwner
    }

    /**
     * Yields the starting context and each base context while it is a ContextWrapper; the first
     * non-wrapper ends the walk and is not yielded.
     */
    private fun Context.sequence(): Sequence<Context?> = sequence {
        var current: Context? = this@sequence
        while (current is android.content.ContextWrapper) {
            yield(current)
            current = current.baseContext
        }
    }
}
