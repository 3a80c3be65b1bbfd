/*
 * Shows the render quality choices from a menu state as a dialog of radio rows and passes the
 * tapped item back to the caller. Both the cancel button and a dismiss outside the dialog call the
 * same dismiss callback. The private label helper turns each VideoQuality into text: the
 * watermarked 720p gets its own string, and any other quality gets its height plus "p".
 */
package app.quality

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media3.QualityMapper
import app.media3.VideoQuality
import com.caltetix.feature.redwoodtemplatestyle.model.QualityItem
import com.caltetix.feature.redwoodtemplatestyle.model.QualityMenuState
import com.lanrovo.jalvomex.R

/** The render quality menu (shown while [qualityMenuState] is set): a tapped quality goes to [onQualityItemClick]. */
@Composable
fun QualityDialog(
    qualityMenuState: QualityMenuState?,
    onQualityItemClick: (QualityItem) -> Unit,
    onDismissQualityDialog: () -> Unit,
) {
    // A null state composes nothing, so the caller hides the dialog by clearing the state.
    val menu = qualityMenuState ?: return
    AlertDialog(
        onDismissRequest = onDismissQualityDialog,
        confirmButton = { TextButton(onClick = onDismissQualityDialog) { Text(stringResource(R.string.general_cancel)) } },
        title = { Text(stringResource(R.string.style_render_quality)) },
        text = {
            Column {
                // Rows follow the menu's item order. An empty list leaves only the title and the
                // cancel button.
                menu.items.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onQualityItemClick(item) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row and its radio button send the same item. The mark comes from
                        // item.isSelected, so it moves only when the caller updates the menu.
                        RadioButton(selected = item.isSelected, onClick = { onQualityItemClick(item) })
                        // A premium quality whose height maps to 1080 reads "1080p ★". A quality
                        // that is not premium gets no suffix.
                        Text(label(item.quality) + if (item.isPremium) " ★" else "")
                    }
                }
            }
        },
    )
}

/** 720p with the watermark as "720p (watermark)", the others by their height. */
@Composable
private fun label(quality: VideoQuality): String =
    if (quality == VideoQuality.HD720Watermark) stringResource(R.string.style_quality_watermark)
    else "${QualityMapper.toHeight(quality)}p"
