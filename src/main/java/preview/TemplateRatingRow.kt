/*
 * Shows a template's rating line. When a rating model is given, it prints the average to one
 * decimal place with the number of ratings, and the rate button always follows.
 */
package preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.RatingModel
import com.lanrovo.jalvomex.R
import java.util.Locale

/** A template's average rating and how many rated it (none yet: nothing), and the rate action. */
@Composable
fun TemplateRatingRow(modifier: Modifier?, rating: RatingModel?, onRateClick: () -> Unit) {
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (rating != null) {
            // Formatted with the default locale, so an average of 4.26 with 12 ratings reads ★ 4.3
            // (12), with the decimal separator following the locale.
            Text(
                String.format(Locale.getDefault(), "★ %.1f (%d)", rating.averageRating, rating.ratings),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        TextButton(onClick = onRateClick) { Text(stringResource(R.string.templates_rate_message)) }
    }
}
