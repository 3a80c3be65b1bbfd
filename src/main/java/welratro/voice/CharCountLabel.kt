/*
 * Shows a character counter as the current text length over the limit. For example, 12 characters
 * with a limit of 200 show "12 / 200".
 */
package welratro.voice

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import theme.counterText

class CharCountLabel(
    private val value: TextFieldValue,
    private val limit: Int,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Mode 0 uses the counterText color. Any other mode, negatives included, takes the else
        // branch. Both branches use the same text and the same style.
        when (mode) {
            0 -> Text(
                text = "${value.text.length} / $limit",
                color = MaterialTheme.colorScheme.counterText,
                style = MaterialTheme.typography.i
            )

            else -> Text(
                text = "${value.text.length} / $limit",
                color = MaterialTheme.colorScheme.s,
                style = MaterialTheme.typography.i
            )
        }
    }
}
