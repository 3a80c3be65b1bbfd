/*
 * Builds a clickable list of items inside one rounded card. ItemListContent supplies a title and
 * icons for each TrimmableClipView and passes them to ItemColumn, which lays out one ItemRow per
 * item. ItemColumn decides by index which rows get a divider, and each row sends its own item to
 * onItemClick when tapped. When no background is given, rows use the theme's B colour, the same
 * colour the card is filled with.
 */
package app.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import divider.ItemDivider
import icons.PlaceholderDefaults

// Rounded card with one row per item; every row except the last gets a divider.
@Composable
internal fun <T : Playable> ItemColumn(
    modifier: Modifier,
    items: Array<out T>,
    background: Color? = null,
    onItemClick: (T) -> Unit,
    content: @Composable (T) -> Unit,
    start: @Composable (T) -> Unit,
    end: @Composable (T) -> Unit,
) {
    // The clip comes before the background, so the rectangular fill is cut to the 8 dp rounded
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.B, RectangleShape)
    ) {
        // key(item) ties each row's composition state to its item rather than to its position, so
        // reordering the array moves that state along with the item.
        items.forEachIndexed { i, item ->
            key(item) {
                // selected is true for every index below size - 1. With three items, rows 0 and 1
                // get a divider and row 2 does not; a single item gets none.
                ItemRow(
                    item = item,
                    selected = i != items.size - 1,
                    background = background,
                    onItemClick = onItemClick,
                    content = content,
                    startContextMenu = start,
                    endContextMenu = end,
                )
            }
        }
    }
}

// A divider is drawn below the row when [selected] is true.
@Composable
internal fun <T : Playable> ItemRow(
    modifier: Modifier = Modifier,
    item: T,
    selected: Boolean,
    background: Color? = null,
    onItemClick: (T) -> Unit,
    content: @Composable (T) -> Unit,
    enabled: Boolean = true,
    startContextMenu: (@Composable (T) -> Unit)? = null,
    endContextMenu: @Composable (T) -> Unit,
) {
    Column(
        modifier = modifier
            .clickable(enabled = enabled) { onItemClick(item) },
    ) {
        // The leading slot always receives a lambda; when startContextMenu is null, that lambda
        // draws nothing.
        ListItem(
            headlineContent = { content(item) },
            leadingContent = { startContextMenu?.invoke(item) },
            trailingContent = { endContextMenu(item) },
            colors = ListItemDefaults.colors(
                containerColor = background ?: MaterialTheme.colorScheme.B,
            ),
        )
        // The divider sits inside the clickable column and is inset 16 dp on each side.
        if (selected) ItemDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
    }
}

/**
 * Draws the PlaceholderDefaults vector at 16 dp in the theme's s tint, using the vector's name as
 * its content description.
 */
@Composable
internal fun PlaceholderIcon(
    modifier: Modifier = Modifier,
) {
    val config = PlaceholderDefaults.config
    Icon(
        imageVector = config,
        contentDescription = config.name,
        modifier = modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.s,
    )
}

@Composable
internal fun ItemIcon(
    modifier: Modifier = Modifier,
    config: ImageVector,
) {
    Icon(
        imageVector = config,
        contentDescription = config.name,
        modifier = modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.s,
    )
}

/**
 * Shows each clip's title as the headline, its icon on the leading side and the placeholder icon
 * on the trailing side.
 */
@Composable
fun ItemListContent(
    modifier: Modifier = Modifier,
    items: Array<TrimmableClipView>,
    onItemClick: (TrimmableClipView) -> Unit,
    background: Color? = null,
) {
    ItemColumn(
        modifier = modifier,
        items = items,
        background = background,
        onItemClick = onItemClick,
        content = { Text(text = it.title) },
        start = { ItemIcon(config = it.icon) },
        end = { PlaceholderIcon() },
    )
}
