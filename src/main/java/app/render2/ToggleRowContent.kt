package app.render2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose4.ComposableLambda

/**
 * Places [content] in an inner box with [trailingContent], wrapped by an outer box whose
 * modifier depends on [direction].
 */
class ToggleRowContent(
    val direction: Session2,
    val primaryContent: Modifier,
    val secondaryContent: Modifier,
    val trailingContent: Modifier,
    val content: ComposableLambda,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Only BeforeAfter selects primaryContent; every other direction falls back to
        // secondaryContent.
        Box(modifier = if (direction == Session2.BeforeAfter) {
            primaryContent
        } else {
            secondaryContent
        }) {
            // The 0 passes no changed-parameter flags to the content.
            Box(modifier = trailingContent) { content.invoke(currentComposer, 0) }
        }
    }
}
