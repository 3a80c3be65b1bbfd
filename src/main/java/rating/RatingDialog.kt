/*
 * Keeps the picked star count in remembered Compose state, starting at zero. The template's
 * average sits beside five tappable stars. Confirm stays disabled until a star is picked, so
 * onRate never receives zero.
 */
package rating

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R
import java.util.Locale

/** Rates a template from one to five stars; the stars picked go to [onRate] and the dialog closes. */
@Composable
fun RatingDialog(data: RatingDialogData, onDismiss: () -> Unit, onRate: (Int) -> Unit) {
    var stars by remember { mutableIntStateOf(0) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(data.title) },
        text = {
            Row {
                // Shows the average to one decimal in the device locale, e.g. 3.66 becomes "3.7 "
                // (or "3,7 " where the locale uses a comma).
                Text(String.format(Locale.getDefault(), "%.1f ", data.rating))
                for (star in 1..5) {
                    // Tapping star n fills stars 1 through n, and a lower star shrinks the pick:
                    // tapping 3 after 5 leaves three filled.
                    TextButton(onClick = { stars = star }) { Text(if (star <= stars) "★" else "☆") }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onRate(stars); onDismiss() }, enabled = stars > 0) {
                Text(stringResource(R.string.templates_rate_message))
            }
        },
    )
}
