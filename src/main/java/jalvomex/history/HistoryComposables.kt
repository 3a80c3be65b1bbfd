/*
 * Renders one history entry as a card with a preview button and an optional one-line title, and
 * marks it as selected when its id appears in the caller's selection list. Selection feeds a
 * remembered SelectedItemOverlay, which draws over the card's content. It also adds a 2dp border.
 * Clicks on the column go to onClick, and clicks on the corner image go to onPreviewClick.
 */
package jalvomex.history

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanrovo.jalvomex.R

import app.ai.HistoryItem
import app.ui.modifier.clickableItem
import app.ui.theme.itemTitle
import app.ui.theme.selectionBorder
import app.ui.theme.selectionOverlay

val historyItemShape = RoundedCornerShape(4.dp)

@Composable
fun historyItem(
    item: HistoryItem,
    selectedItems: List<HistoryItem>,
    onPreviewClick: () -> Unit,
    onClick: () -> Unit,
) {
    // Matching is by id, not by instance, so an equal-id copy still counts. For example, selection
    // ids [3, 7] and an item id of 7 give true.
    val selected = selectedItems.map { it.id }.contains(item.id)
    val overlayColor = MaterialTheme.colorScheme.selectionOverlay
    val checkMark = painterResource(R.drawable.check_mark)
    // The overlay draws in DrawScope pixels, so the sizes are converted here. At density 2, 20.dp
    // becomes 40px and 7.dp becomes 14px.
    val iconSize = with(LocalDensity.current) { 20.dp.toPx() }
    val iconPadding = with(LocalDensity.current) { 7.dp.toPx() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableItem(enabled = !item.isSelected(), onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The same overlay instance is reused until one of its inputs changes. When selection
        // flips, a new instance is built and drawn.
        val overlay = remember(selected, overlayColor, iconPadding, checkMark, iconSize) {
            SelectedItemOverlay(
                selected = selected,
                overlayColor = overlayColor,
                padding = iconPadding,
                iconPainter = checkMark,
                iconSize = iconSize
            )
        }
        // The container is transparent so that only the content and the overlay are visible.
        Card(
            modifier = Modifier.drawWithContent(overlay),
            shape = historyItemShape,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.selectionBorder) else null,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                previewButton(Modifier.align(Alignment.TopEnd), onPreviewClick)
            }
        }
        // A null title renders no Text. A title that is blank after trimming still renders an
        // empty Text.
        item.title?.trim()?.let { title ->
            Text(
                text = title,
                color = colorResource(R.color.n400_old),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.itemTitle,
            )
        }
    }
}

@Composable
fun previewButton(modifier: Modifier, onPreviewClick: () -> Unit) {
    // The image only forwards taps to onPreviewClick. Its placement comes from the caller's
    // modifier.
    Image(
        painter = painterResource(R.drawable.expend),
        contentDescription = "PreviewButton",
        modifier = modifier.clickable(
            onClick = onPreviewClick
        )
    )
}
