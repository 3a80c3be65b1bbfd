package buttons

import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon that is on ([checked]) or off; a tap asks for the other, unless it is [loading]. */
@Composable
fun IconToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, loading: Boolean, content: @Composable () -> Unit) {
    IconToggleButton(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = !loading, content = content)
}
