/*
 * Renders a screen for choosing items to spend credits on. CreditsScreen gets a SettingsViewModel
 * from Koin, keyed by projectId, and collects its state. It shows LoadingScreen while that state
 * is loading; otherwise it shows SelectionContent, whose lambdas pass every tap to the view model.
 * SelectionContent stacks SelectionHeader, a LazyRow of VideoItemCard cells, an optional
 * PowerModeToggle and ActionRow, all driven by the one ItemCollection. The composables keep only
 * scroll position and the previous selection; every other change comes back as new state from the
 * view model.
 */
package app.animate.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import animatedata.ItemCollection
import animatedata.ItemEntry
import animatedata.SelectionEvent
import animatedata.SettingsViewModel
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.jalvomex.R
import components.LoadingScreen
import components.PrimaryButton
import components.SecondaryButton
import events.ObserveAsEvents
import icons.CreditsIcon
import messages.ToastManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import powermode.PowerModeToggle
import theme.chipBackground
import theme.disabledBorder

/**
 * Selection panel: header with select-all and credits, a horizontal strip of items,
 * the optional power mode toggle and the action buttons.
 */
@Composable
private fun SelectionContent(
    entry: ItemCollection,
    callback: (Int) -> Unit,
    onSelectOrDeselectAll: () -> Unit,
    onClickAvailableCredits: () -> Unit,
    selection: (Boolean) -> Unit,
    onAddCredits: () -> Unit,
    onClose: () -> Unit,
) {
    val scale = entry.scale
    val selectedIds = entry.selectedIds

    // Cell size follows the item aspect ratio; square items get a larger cell.
    val cellSize = remember(scale) {
        // Wide items (scale above 1) get a wider cell and tall items a taller one, both with an
        // 80dp short side. For example, scale 1.5 gives 120dp by 80dp, scale 0.5 gives 80dp by
        // 160dp, and exactly 1 gives 120dp by 120dp.
        when {
            scale > 1f -> CellSize(80.dp * scale, 80.dp)
            scale < 1f -> CellSize(80.dp, 80.dp / scale)
            else       -> CellSize(120.dp, 120.dp)
        }
    }

    val items = entry.items
    // This has no key, so it runs only on first composition. It uses the first selected id, or
    // entry.selectedId when none are selected, and falls back to index 0 when no item matches.
    // Later selection changes reach the list only through the two effects below.
    val selected = remember {
        val initialId = selectedIds.firstOrNull() ?: entry.selectedId
        items.withIndex().firstOrNull { it.value.itemId == initialId }?.index ?: 0
    }

    // Start scrolled so that the initial item sits in the middle of the screen.
    val density = LocalDensity.current
    val screenWidth = LocalWindowInfo.current.containerSize.width
    // In pixels, for example: a 1080px window with a 120dp cell at density 3 (360px) gives (1080 -
    // 360) / 2 = 360.
    val centerOffset = (screenWidth - with(density) { cellSize.width.roundToPx() }) / 2
    // Only the first value of these arguments is used. With the numbers above, the offset passed
    // is -(360 - 48) = -312, which takes the 16dp content padding into account.
    val listState = rememberLazyListState(selected, -(centerOffset - with(density) { 16.dp.roundToPx() }))

    // Runs again each time power mode is switched, and scrolls to the first selected item in list
    // order. It does nothing when nothing is selected.
    LaunchedEffect(entry.enabled) {
        val index = entry.items.indexOfFirst { it.itemId in entry.selectedIds }
        if (index >= 0) listState.animateScrollToItem(index)
    }

    // Holds the selection from the last run of the effect below, so that the effect can tell which
    // id was just added.
    var previousSelection by remember { mutableStateOf(selectedIds) }
    LaunchedEffect(selectedIds) {
        // When ids were only removed, added is null. No item's itemId matches null, so index is -1
        // and the list does not scroll.
        val added = entry.selectedIds.firstOrNull { it !in previousSelection }
        previousSelection = entry.selectedIds
        val index = entry.items.indexOfFirst { it.itemId == added }
        if (index >= 0) listState.animateScrollToItem(index)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.n800_old))
            .padding(bottom = 24.dp)
    ) {
        SelectionHeader(
            Modifier
                .background(colorResource(R.color.n700_old))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            entry,
            onSelectOrDeselectAll,
            onClickAvailableCredits,
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each card is marked selected by membership in selectedIds and reports its own itemId
            // when tapped.
            items(entry.items) { item ->
                VideoItemCard(item, item.itemId in entry.selectedIds, cellSize) { callback(item.itemId) }
            }
        }

        // The toggle appears only while entry.selected is true; the Boolean it emits goes to
        // onPowerModeToggle.
        if (entry.selected) {
            PowerModeToggle(Modifier.padding(horizontal = 16.dp), entry.enabled, selection)
            Spacer(Modifier.height(16.dp))
        }

        // The primary button is enabled with one or more selected ids, and the close button only
        // with exactly one. hasSelection repeats the primary condition.
        ActionRow(
            Modifier.padding(horizontal = 16.dp),
            selectedIds.isNotEmpty(),
            selectedIds.size == 1,
            entry.creditCost,
            selectedIds.size > 0,
            onAddCredits,
            onClose,
        )
    }
}

/**
 * Primary and secondary action buttons below the item strip.
 */
@Composable
private fun ActionRow(
    modifier: Modifier,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    creditCost: Int,
    hasSelection: Boolean,
    callback: () -> Unit,
    onDeselect: () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = callback,
            enabled = primaryEnabled,
        ) {
            // With nothing selected the primary button has no content.
            if (hasSelection) {
                Text(text = creditCost.toString())
            }
        }

        // Gives the outline a disabled look whenever the close button is disabled.
        val borderColor = if (secondaryEnabled) {
            MaterialTheme.colorScheme.surfaceBright
        } else {
            MaterialTheme.colorScheme.disabledBorder
        }
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onDeselect,
            enabled = secondaryEnabled,
            border = BorderStroke(1.dp, borderColor),
            containerColor = Color.Transparent,
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
internal fun CreditsScreen(
    projectId: Int,
    onSubmit: (Set<Int>) -> Unit,
    onOpenRefill: () -> Unit,
    onLowAiCredits: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel(parameters = { parametersOf(projectId) }),
) {
    val vm = viewModel
    val view by vm.state.collectAsState()
    val toastManager = koinInject<ToastManager>()
    val context = LocalContext.current

    // Each one-shot event from vm.items leads to one action: submitting the chosen ids, opening
    // refill, reporting low AI credits, or showing a toast with the error message.
    ObserveAsEvents(vm.items) { event ->
        when (event) {
            is SelectionEvent.Submit -> onSubmit(event.selectedIds)
            SelectionEvent.OpenRefill -> onOpenRefill()
            SelectionEvent.LowAiCredits -> onLowAiCredits()
            is SelectionEvent.Error -> toastManager.show(context, event.message)
        }
    }

    // Nothing but the loader is shown while loading, so SelectionContent and its remembered scroll
    // state are created only once data has arrived.
    if (view.loading) {
        LoadingScreen()
    } else {
        SelectionContent(
            view,
            { vm.onItemTap(it) },
            { vm.onSelectOrDeselectAll() },
            { vm.onClickAvailableCredits() },
            { vm.onPowerModeToggle(it) },
            { vm.onAddCredits() },
            { vm.onClose() },
        )
    }
}

/**
 * Thumbnail cell with a duration label; selected cells get a border.
 */
@Composable
private fun VideoItemCard(
    entry: ItemEntry,
    selected: Boolean,
    selection: CellSize,
    onClick: () -> Unit,
) {
    // Unselected cells get a 0dp transparent border, so the cell's size is the same either way.
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
    val borderWidth = if (selected) 2.dp else 0.dp
    // The outer radius is 9dp and the image is inset by 3dp with a 6dp radius (9 - 3), so both
    // sets of corners share the same curve.
    val shape = 9.dp

    Box(
        modifier = Modifier
            .width(selection.width)
            .height(selection.height)
            .clip(RoundedCornerShape(shape))
            .border(borderWidth, borderColor, RoundedCornerShape(shape))
            .clickable(onClick = onClick)
    ) {
        Image(
            bitmap = entry.thumbnail.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(3.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
        )

        // Duration in seconds shown as mm:ss.
        val pair = String.format("%02d:%02d", entry.duration / 60, entry.duration % 60)
        // pair holds whole minutes and leftover seconds: 125 seconds gives "02:05", and 6000
        // seconds gives "100:00".
        Text(
            text = pair,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(6.dp)
                .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Header row: select/deselect all, selected count and available credits.
 */
@Composable
private fun SelectionHeader(
    modifier: Modifier,
    entry: ItemCollection,
    onSelectOrDeselectAll: () -> Unit,
    onClickAvailableCredits: () -> Unit,
) {
    val selection = entry.selectedIds

    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            // The select-all chip appears only when there is more than one item and power mode is
            // either not offered or switched on.
            if ((!entry.selected || entry.enabled) && entry.items.size > 1) {
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSelectOrDeselectAll,
                        )
                        .background(MaterialTheme.colorScheme.chipBackground, RoundedCornerShape(18.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = stringResource(
                            when {
                                // Only counts are compared: with three items and three selected
                                // ids the label reads deselect all. The isNotEmpty check keeps an
                                // empty list from counting as fully selected.
                                entry.items.isNotEmpty() && selection.size == entry.items.size -> R.string.animate_deselect_all
                                else -> R.string.animate_select_all
                            }
                        ),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // No count is shown at zero, and a count of exactly one uses the singular string.
            if (selection.size > 0) {
                val text = if (selection.size == 1) {
                    stringResource(R.string.animate_selected_count_singular, selection.size)
                } else {
                    stringResource(R.string.animate_selected_count, selection.size)
                }
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            // The credits chip appears only when score is not null; the value is turned into a
            // Double and formatted by h4_2.r.
            entry.score?.let { score ->
                val credits = score.toDouble()
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.chipBackground, RoundedCornerShape(18.dp))
                        .padding(start = 8.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                        .clickable(onClick = onClickAvailableCredits)
                ) {
                    Icon(
                        imageVector = CreditsIcon,
                        contentDescription = CreditsIcon.name,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = h4_2.r(credits),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
        }
    }
}
