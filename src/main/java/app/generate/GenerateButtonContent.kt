/*
 * Draws the inside of a generate button within a RowScope and picks one of three layouts from the
 * integer action. The first is a capitalized generate label with an optional credits icon and
 * cost. The second is a single centered text looked up by resource id. The third is a limit title
 * followed by the icon and cost. tokenCost changes meaning with the action: it is a credit count
 * in the first and third layouts and a string resource id in the second.
 */
package app.generate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.CreditsIcon
import app.theme.buttonTextStyle
import com.lanrovo.jalvomex.R

internal class GenerateButtonContent(
    private val action: Int,
    private val tokenCost: Int?
) {
    @Composable
    fun RowScope.Content() {
        // 0 shows the generate label, 1 reads tokenCost as a string resource, and any other value
        // shows the concurrent-generation-limit title.
        when (action) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text is lowercased and then only its first character is uppercased for
                    // the current locale, so "GENERATE" renders as "Generate".
                    val login = stringResource(R.string.text_to_image_tab_generate).lowercase()
                        .capitalize(Locale.current)
                    Text(login, style = MaterialTheme.typography.buttonTextStyle)
                    // With a null cost the row shows only the label, with no icon or number.
                    tokenCost?.let {
                        Icon(CreditsIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                        Text(
                            it.toString(),
                            style = MaterialTheme.typography.buttonTextStyle.copy(fontFeatureSettings = null)
                        )
                    }
                }
            }

            1 -> {
                // tokenCost must be non-null here or !! throws, and its value is used as a
                // resource id, not as a number of credits.
                Text(stringResource(tokenCost!!), textAlign = TextAlign.Center)
            }

            else -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val subscribe =
                        stringResource(R.string.concurrent_generation_limit_action_title)
                    Text(subscribe)
                    Icon(CreditsIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                    // Unlike action 0, a null cost throws here instead of hiding the icon and
                    // number.
                    Text(tokenCost!!.toString())
                }
            }
        }
    }
}
