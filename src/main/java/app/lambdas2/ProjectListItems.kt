/*
 * Shows local projects as a paged list of cards and passes row taps, option taps and page requests
 * back to the caller through lambdas. ProjectListContent hands both item lists to
 * UiHelpers.paginatedList with ProjectItemRow as the renderer, so every card gets the same two
 * click callbacks. Each card layers a cropped thumbnail, an update-time badge and an options
 * button in one Box, with the title below.
 */
package app.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import icons.AppIcons
import app.ui9.ImageComposable
import modifiers.clickableModifier
import ui.layout.v_2
import ui.layout.w_2
import app.ui.compose4.UiHelpers
import app.dialog.errors.LocalProjectUiItem

object ProjectListItems {

    /**
     * Renders one project card and passes uiItem unchanged to whichever callback fires.
     */
    @Composable
    fun ProjectItemRow(
        uiItem: LocalProjectUiItem,
        onLocalProjectItemClick: (LocalProjectUiItem) -> Unit,
        onOptionClick: (LocalProjectUiItem) -> Unit,
    ) {
        // The whole card, title included, is the tap target for onLocalProjectItemClick, while the
        // options box has its own clickable that calls onOptionClick.
        Column(modifier = Modifier.clickableModifier(onClick = { onLocalProjectItemClick(uiItem) })) {
            Box {
                // Keying on the id makes Compose rebuild the image's state when this slot shows a
                // different project instead of reusing the old one.
                key(uiItem.id) {
                    // aspectRatio sets the height from the width, e.g. a width of 300dp with a
                    // ratio of 1.5 gives 200dp, and the ratio must be above zero or the modifier
                    // throws.
                    ImageComposable(
                        modifier = Modifier.clip(RoundedCornerShape(8.dp)).aspectRatio(uiItem.aspectRatio),
                        model = uiItem.thumbnail,
                        contentScale = ContentScale.Crop,
                        contentDescription = uiItem.title,
                    )
                }
                // Modifier order matters here: padding sits outside the clip, and alpha comes
                // before background, so both the scrim and the time text are drawn at 60% opacity.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .alpha(0.6f)
                        .background(MaterialTheme.colorScheme.scrim, RectangleShape)
                        .align(Alignment.BottomEnd),
                ) {
                    Text(
                        text = uiItem.projectUpdateTime,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Options button over the thumbnail
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(onClick = { onOptionClick(uiItem) })
                        .clip(RoundedCornerShape(4.dp))
                        .alpha(0.6f)
                        .background(MaterialTheme.colorScheme.scrim, RectangleShape)
                        .align(Alignment.TopEnd),
                ) {
                    // The icon keeps its default size, so it alone sets the size of the padded box.
                    Icon(
                        imageVector = AppIcons.options,
                        contentDescription = AppIcons.options.name,
                        modifier = Modifier,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
            // Long titles are cut to one line ending in an ellipsis, so every card's title has the
            // same height.
            Text(
                text = uiItem.title,
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.surfaceBright,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    @Composable
    fun ProjectListContent(
        modifier: Modifier,
        items: List<LocalProjectUiItem>,
        extraItems: List<LocalProjectUiItem>,
        loadMore: (Int) -> Unit,
        onLocalProjectItemClick: (LocalProjectUiItem) -> Unit,
        onOptionClick: (LocalProjectUiItem) -> Unit,
        state: v_2 = com.bumptech.glide.c_2.w(),
    ) {
        val listState = w_2()
        // True when either list has content, e.g. no items but one extra item still counts.
        val hasItems = items.isNotEmpty() || extraItems.isNotEmpty()
        // Only provided when there are extra items to show
        val extraItemAt: ((Int) -> LocalProjectUiItem)? = if (extraItems.isNotEmpty()) {
            { index -> extraItems[index] }
        } else {
            null
        }
        // The arguments are positional, and the lambdas map an item to its id, render it with
        // ProjectItemRow, give every item the same class and forward a page number to loadMore.
        // extraItemAt indexes straight into extraItems, so index 2 with two extra items throws
        // IndexOutOfBoundsException.
        UiHelpers.paginatedList(
            modifier,
            listState,
            false,
            12.dp,
            Arrangement.spacedBy(12.dp),
            PaddingValues(vertical = 20.dp),
            state,
            items,
            hasItems,
            { item: LocalProjectUiItem -> item.id },
            { item: LocalProjectUiItem -> ProjectItemRow(item, onLocalProjectItemClick, onOptionClick) },
            { _: LocalProjectUiItem -> LocalProjectUiItem::class },
            { page: Int -> loadMore(page) },
            extraItemAt,
        )
    }
}
