/*
 * A composable that draws a clickable info icon. Its look depends on nootKey: key 0 shows a 20dp
 * info drawable tinted with the theme's iconTint, and any other key shows an untinted 18dp
 * drawable with a different content description. In both branches the click handler is an
 * InfoIconAction built from the coroutine scope and TooltipState given at construction. That
 * handler is remembered, and the flag passed to it (0 or 1) follows the branch.
 */
package app.mivovia.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.ClickableModifiers
import app.ui.theme.iconTint
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class InfoIconContent(
    private val screenActionHandler: CoroutineScope,
    private val viewModel: TooltipState,
    private val nootKey: Int,
) {
    @Composable
    operator fun invoke() {
        when (nootKey) {
            0 -> {
                val scope = screenActionHandler
                val tooltipState = viewModel
                // remember keyed on scope and tooltipState rebuilds the action only when one of
                // them changes, so recompositions hand clickable the same handler instance.
                val onClick = remember(scope, tooltipState) { InfoIconAction(scope, tooltipState, 0) }
                val modifier = ClickableModifiers.clickable(7, onClick, Modifier.size(20.dp), false)
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.home_action_info_content_description),
                    modifier = modifier,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconTint),
                )
            }
            else -> {
                val scope = screenActionHandler
                val tooltipState = viewModel
                // Same remembered-handler pattern as branch 0, but InfoIconAction gets flag 1.
                val onClick = remember(scope, tooltipState) { InfoIconAction(scope, tooltipState, 1) }
                val modifier = ClickableModifiers.clickable(7, onClick, Modifier.size(18.dp), false)
                // With no colorFilter, this drawable is drawn in its own colors.
                Image(
                    painter = painterResource(id = R.drawable.about_icon),
                    contentDescription = stringResource(id = R.string.image_to_video_power_mode),
                    modifier = modifier,
                )
            }
        }
    }
}
