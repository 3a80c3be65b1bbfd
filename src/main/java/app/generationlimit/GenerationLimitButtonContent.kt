/*
 * Lays out the power mode button label as one row: the action title, a 16dp power mode icon, then
 * the limit number. The items are spaced 6dp apart and centred vertically.
 */
package app.generationlimit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import icons.PowerModeIcon

@Composable
internal fun GenerationLimitButtonContent(limit: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.concurrent_generation_limit_action_title))
        // The content description is null, so accessibility treats the icon as decorative and
        // reads only the texts beside it.
        Icon(
            imageVector = PowerModeIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        // The limit is printed as is, so 3 shows as "3".
        Text(text = limit.toString())
    }
}
