/*
 * Renders generation history as a two-column staggered grid of cards, with empty and loading
 * fallbacks. HistoryGrid picks one of three branches from the history state. For a non-empty list,
 * it hands each item to TemplateCardItem with callbacks already bound to that item.
 * TemplateCardItem stacks the image, a generating overlay, a selection checkbox or options button
 * and a video duration badge, then puts the trimmed prompt below. The caller owns selection: cards
 * only read selectedItems and isSelectionMode and report clicks and long clicks upward.
 */
package app.generation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.ai.QuaveRioItemModel
import app.ui.empty.EmptyState
import app.ui.grid.EndlessLazyStaggeredGrid
import app.ui.image.NetworkImage
import app.ui.loading.LoadingIndicator
import app.ui.modifier.clickableWithLongClick
import app.ui.modifier.simpleClickable
import app.ui.theme.overlayTextColor
import app.util.formatDuration
import com.lanrovo.jalvomex.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Card for one history item. While isGenerating is true, clicks and long clicks are disabled, and
 * neither the checkbox nor the options button is shown, so a pending item offers no interaction.
 */
@Composable
fun TemplateCardItem(
    modifier: Modifier,
    item: HistoryItem,
    onOptionClick: () -> Unit,
    selectedItems: List<HistoryItem>,
    isSelectionMode: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Rebuilt whenever a new selectedItems list or item arrives. Membership relies on HistoryItem
    // equality, not identity.
    val isChecked by remember(selectedItems, item) { derivedStateOf { item in selectedItems } }
    // The caller's modifier, such as the grid's item animation, is applied first. The click area
    // covers the whole column, including the prompt text under the image.
    val clickModifier = modifier
        .fillMaxWidth()
        .clickableWithLongClick(
            enabled = item.isGenerating.not(),
            onLongClick = onLongClick,
            onClick = onClick,
        )
    Column(
        modifier = clickModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Falls back to a square box when the item has no aspect ratio. For example, a value of
        // 0.75 makes the box 4/3 as tall as it is wide, because aspectRatio is width divided by
        // height.
        Box(
            modifier = Modifier
                .aspectRatio(item.aspectRatio?.value ?: 1f)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so every later child of this Box paints on top of the image.
            NetworkImage(
                imageUrl = item.imageUrl,
                contentScale = ContentScale.Crop,
                contentDescription = item.prompt
            )
            //goes inProgress state
            if (item.isGenerating) {
                // dims an already available preview while generation is running
                if (item.imageUrl.isNullOrEmpty().not()) {
                    // Only drawn when a preview URL exists. With no image, the generating label
                    // sits directly on the empty box.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .alpha(0.6f)
                            .background(MaterialTheme.colorScheme.background, RectangleShape)
                    )
                }
                // A shadow in the scrim color keeps the overlay label readable over bright or busy
                // images.
                Text(
                    text = stringResource(R.string.generating),
                    style = MaterialTheme.typography.bodySmall.copy(
                        shadow = Shadow(color = MaterialTheme.colorScheme.scrim)
                    ),
                    color = MaterialTheme.colorScheme.overlayTextColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            //goes after success state
            if (isSelectionMode && item.isGenerating
                    .not()
            ) Checkbox(
                checked = isChecked,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopStart)
            )
            //goes after success state
            if (isSelectionMode.not() && item.isGenerating
                    .not()
            ) ActionButton(
                Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd),
                onOptionClick
            )
            //indicates duration for video items
            if (item is QuaveRioItemModel) item.videoDurationSeconds?.run {
                // Converts the whole seconds into a Duration for formatDuration. For example, 75
                // becomes a duration of one minute fifteen seconds, and its printed form is left
                // to formatDuration.
                val time = this@run.toDuration(DurationUnit.SECONDS)

                // Placed bottom-left so the badge stays clear of the checkbox at top-left and the
                // options button at top-right.
                Box(
                    Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .alpha(0.6f)
                        .background(MaterialTheme.colorScheme.scrim, RectangleShape)
                        .align(Alignment.BottomStart)
                ) {
                    Text(
                        formatDuration(time),
                        Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // A null prompt shows no text at all. A prompt of only spaces trims to an empty string and
        // still produces an empty one-line Text.
        item.prompt?.trim()?.let {
            Text(
                it,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
                color = MaterialTheme.colorScheme.surfaceBright,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}


/**
 * Chooses content from state. The grid shows when items exist, and the empty state shows only when
 * the list is empty and nothing is loading. Every other case, including a null state, shows a
 * centred spinner.
 */
@Composable
fun HistoryGrid(
    modifier: Modifier = Modifier,
    listState: LazyStaggeredGridState,
    state: AIHistoryState?,
    isSelectionMode: Boolean,
    selectedItems: List<HistoryItem>,
    loadMore: (Int) -> Unit,
    onOptionClick: (HistoryItem) -> Unit,
    onClick: (HistoryItem) -> Unit,
    scrollToGenerate: () -> Unit,
    onLongClick: (HistoryItem) -> Unit,
    bottomPadding: Dp
) {
    Box(Modifier.fillMaxSize()) {
        when {
            // Existing items take priority over the loading flag, so a reload with items already
            // present keeps the grid on screen instead of the spinner.
            state != null && state.items.isNotEmpty() -> {
                val listItems = state.items
                // Items are keyed by id so each card keeps its identity and animateItem can
                // animate moves. Ids must therefore be distinct, as lazy layouts require unique
                // keys. Bottom padding is bottomPadding plus 8dp, so 56dp gives 64dp. canLoadMore
                // reports false whenever state.isLoading is true.
                EndlessLazyStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    isLoadingMore = state.isLoadingMore,
                    verticalItemSpacing = 12.dp,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, bottomPadding + 8.dp),
                    state = listState,
                    items = listItems,
                    key = { it.id },
                    itemContent = { item ->
                        TemplateCardItem(
                            Modifier.animateItem(),
                            item,
                            { onOptionClick(item) },
                            selectedItems,
                            isSelectionMode,
                            { onClick(item) },
                            { onLongClick(item) }
                        )
                    },
                    canLoadMore = { !state.isLoading },
                    loadMore = loadMore,
                )
            }

            // Waiting for loading to finish means an empty list during the first load shows the
            // spinner rather than the no-history message.
            state != null && state.items.isEmpty() && state.isLoading.not() -> {
                EmptyState(
                    onButtonClick = scrollToGenerate,
                    imageRes = R.drawable.img_no_templates,
                    titleRes = R.string.ai_no_history,
                    descriptionRes = R.string.text_to_image_browse_generate,
                    buttonTextRes = R.string.text_to_image_tab_generate
                )
            }

            else -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }
            }
        }
    }
}


/**
 * Small options button shown only on finished cards outside selection mode. Tapping anywhere on
 * the card calls onOptionClick, and the 0.6 alpha fades the scrim background and the icon
 * together.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onOptionClick: () -> Unit
) {
    Card(
        modifier = modifier
            .simpleClickable(onClick = onOptionClick)
            .alpha(0.6f),
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.scrim,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }
}
