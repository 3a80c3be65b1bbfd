/*
 * Builds the inner content of a generate button inside a RowScope. While loading, it shows only a
 * small spinner. Otherwise it shows a label followed by an icon, and that icon depends on whether
 * generation is free or costs credits. The three constructor values are fixed per instance, so a
 * change in cost, loading or free status needs a new instance.
 */
package welratro.voice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import icons.CreditIcon
import icons.FreeGenerationIcon
import theme.buttonContent
import theme.buttonText

class GenerateButtonContent(
    private val creditCost: Int?,
    private val loading: Boolean,
    private val generateForFree: Boolean
) {
    /**
     * Declared as a RowScope extension so callers can invoke it from their own row content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Loading takes precedence: while it is true, the free flag and the cost are ignored.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.buttonContent,
                strokeWidth = 2.dp
            )
        } else {
            // The nested Row keeps the label and its icons 6 dp apart and centered vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label follows the same free flag as the icon chosen below, so the two stay
                // in step.
                Text(
                    text = stringResource(if (generateForFree) R.string.gen_ai_generate_for_free else R.string.general_generate),
                    style = MaterialTheme.typography.buttonText
                )
                if (generateForFree) {
                    Icon(
                        imageVector = FreeGenerationIcon,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                } else {
                    // When the cost is unknown, the paid case shows only the label, with no icon
                    // or figure.
                    if (creditCost != null) {
                        Icon(
                            imageVector = CreditIcon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        // The cost is prefixed with a tilde, so a cost of 3 renders "~3". Font
                        // feature settings are cleared from the button style for this text only.
                        Text(
                            text = "~$creditCost",
                            style = MaterialTheme.typography.buttonText.copy(fontFeatureSettings = null)
                        )
                    }
                }
            }
        }
    }
}
