package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** A fragment's view that shows [content] in Compose. */
fun Fragment.composeHost(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply { setContent(content) }
