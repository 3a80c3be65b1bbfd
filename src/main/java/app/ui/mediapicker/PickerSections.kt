/*
 * Draws two horizontally scrolling picker sections, one of language cards and one of speaker rows,
 * plus the composables for a single entry in each. Each section shows a title row with a "see all"
 * label that calls onClickSeeAll, then a LazyRow whose scroll position is moved by a
 * LaunchedEffect to the selected entry whenever the selection or the list changes. The caller
 * holds the selection and passes it in. Languages match the selection by equality of ItemModel,
 * and speakers match it by id. The entry composables keep no state and pass taps back through the
 * caller's callbacks.
 */
package app.ui.mediapicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.lifecycle.SelectionStyle
import app.theme.labelBackground
import app.ui.ItemModel
import app.ui.PickerItem
import app.ui.components.SelectableListItem
import app.ui.components.SelectableListItemDefaults
import app.ui.icons.BadgeIcon
import coil.compose.AsyncImage
import com.lanrovo.jalvomex.R

/**
 * Draws one language card, highlighted only when selectedItem == item, so ItemModel's equals
 * decides the match. A null selectedItem leaves every card unhighlighted.
 */
@Composable
fun renderItemCard(
    selectedItem: ItemModel?,
    item: ItemModel,
    onClick: (ItemModel) -> Unit
) {
    // The 2dp border is always drawn and is only made transparent when unselected, so a card keeps
    // the same size whether or not it is selected, and the row does not shift when the selection
    // moves.
    val borderColor = if (selectedItem == item) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }

    // Modifier order matters here: the click area covers the border ring, the first 4dp padding
    // leaves a gap between the ring and the filled background, and the last padding insets the
    // content, with 32dp on the end side.
    Row(
        modifier = Modifier
            .border(2.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable { onClick(item) }
            .padding(4.dp)
            .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(8.dp))
            .padding(start = 8.dp, top = 8.dp, end = 32.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Short code badge
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(MaterialTheme.colorScheme.labelBackground, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Shows a fixed fallback text when the item has no code, so the badge is never empty.
            Text(
                text = item.code ?: "MU",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleMedium
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            // Copying the property into a local lets the null check below smart-cast it to a
            // non-null String.
            val subtitle = item.subtitle
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Composable
fun renderLanguageSection(
    modifier: Modifier,
    item: ItemModel?,
    languageList: List<ItemModel>,
    onClickItem: (ItemModel) -> Unit,
    onClickSeeAll: () -> Unit
) {
    // Created outside the Column so the same scroll state is kept across recompositions and the
    // LaunchedEffect below can drive it.
    val listState = rememberLazyListState()

    Column(modifier = modifier) {
        // Title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.language),
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.templates_seeAll),
                modifier = Modifier
                    .clickable(onClick = onClickSeeAll)
                    .padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // Scrolls the row to the selected language
        LaunchedEffect(item, languageList) {
            // The effect restarts when item or languageList changes, which cancels any running
            // scroll. indexOf uses equals, so a null item or one not in the list gives -1 and the
            // row stays put. If the third of five languages is selected, the index is 2 and the
            // row animates to it.
            val index = languageList.indexOf(item)
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }

        // Language list
        LazyRow(
            modifier = Modifier.padding(top = 4.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each card gets the current selection and compares itself against it, so only the
            // matching card draws the primary border.
            items(languageList) { language ->
                renderItemCard(item, language, onClickItem)
            }
        }
    }
}

@Composable
fun renderSelectableRow(
    item: PickerItem,
    selected: Boolean,
    selectionStyle: SelectionStyle,
    onClick: () -> Unit
) {
    // Picks one of two selection looks: a border ring around the row, or the list item's own
    // selected state.
    val isBorderStyle = selectionStyle == SelectionStyle.Border

    Box {
        // As with the language cards, unselected rows keep a transparent border so their size
        // matches selected rows.
        val borderModifier = if (isBorderStyle) {
            val borderColor = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Transparent
            }
            Modifier
                .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                .padding(4.dp)
        } else {
            Modifier
        }

        // In border style the list item is never marked selected, so only the ring shows the
        // selection. The RadioButton reflects selected in both styles, and it shares onClick with
        // the list item.
        SelectableListItem(
            headlineContent = {
                Text(text = item.name)
            },
            modifier = Modifier
                .padding(top = 6.dp)
                .then(borderModifier),
            selected = selected && !isBorderStyle,
            leadingContent = {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = item.name,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
            },
            trailingContent = {
                RadioButton(selected = selected, onClick = onClick)
            },
            colors = SelectableListItemDefaults.colors(
                overlineColor = MaterialTheme.colorScheme.onSurfaceVariant
            ),
            shape = MaterialTheme.shapes.medium,
            onClick = onClick
        )

        // The badge is declared after the list item in the Box, so it draws on top at the top-end
        // corner. The list item's 6dp top padding leaves room for it to overlap.
        if (item.hasBadge) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
                    .padding(3.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = BadgeIcon,
                    contentDescription = BadgeIcon.name,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}

/**
 * selectedSpeaker is compared with each item's id. A null selection matches no item with a
 * non-null id, so nothing is highlighted and no scroll happens.
 */
@Composable
fun renderSpeakerSection(
    modifier: Modifier,
    speakerItems: List<PickerItem>,
    selectedSpeaker: Int?,
    selectionStyle: SelectionStyle,
    onClickItem: (PickerItem) -> Unit,
    onClickSeeAll: () -> Unit
) {
    Column(modifier = modifier) {
        // Title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.speaker),
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.templates_seeAll),
                modifier = Modifier
                    .clickable(onClick = onClickSeeAll)
                    .padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        }

        val listState = rememberLazyListState()
        // The ids, not the items, are the effect key. Because List equality compares contents, a
        // rebuilt list with the same ids does not restart the scroll.
        val speakerIds = speakerItems.map { it.id }

        // Scrolls the row to the selected speaker
        LaunchedEffect(selectedSpeaker, speakerIds) {
            // indexOfFirst stops at the first match, so with duplicate ids the row scrolls to the
            // earliest one.
            val index = speakerItems.indexOfFirst { it.id == selectedSpeaker }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }

        // Border style uses 12dp of side padding instead of 16dp, because each bordered row
        // already adds 4dp of padding inside its ring.
        LazyRow(
            modifier = Modifier.padding(top = 2.dp),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = if (selectionStyle == SelectionStyle.Border) 12.dp else 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each row works out its own selected flag and wraps onClickItem so the callback
            // receives that row's speaker.
            items(speakerItems) { speaker ->
                renderSelectableRow(
                    item = speaker,
                    selected = speaker.id == selectedSpeaker,
                    selectionStyle = selectionStyle,
                    onClick = { onClickItem(speaker) }
                )
            }
        }
    }
}
