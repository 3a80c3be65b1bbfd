package views

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

object ViewHelpers {
    /**
     * The view of a fragment whose whole screen is Compose [content]: the composition is disposed
     * with the fragment's view, not when the view is detached.
     */
    @JvmStatic
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
        ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content)
        }
}
