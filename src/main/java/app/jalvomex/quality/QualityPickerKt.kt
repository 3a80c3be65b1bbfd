package app.jalvomex.quality

import ai.generation.AIImageModel
import ai.generation.QuaveRioQuality
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppChip
import app.ui.components.AppChipDefaults
import app.ui.components.HighlightBox
import app.ui.icons.badgeIcon
import app.ui.modifier.selectionHighlight
import app.ui.scroll.scrollFlag
import app.ui.theme.selectedChipColor
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.jalvomex.R
import app.collect.g0

@Composable
fun showResolutionPicker(
    modifier: Modifier,
    model: AIImageModel,
    selected: String,
    onResolutionSelected: (String) -> Unit
) {
    // The list is recomputed only when the model instance changes, so recompositions caused by a
    // new selection reuse the same list and the same item order.
    val resolutions = remember(model) { model.sortedResolutions().g0() }
    // indexOf returns -1 for a value not in the list and takeIf turns that into null. For example,
    // with resolutions ["512", "1024"] and selected "2048", the index is null, the row starts at
    // item 0 and the scroll effect below does nothing.
    val selectedIndex = remember(selected, resolutions) { resolutions.indexOf(selected).takeIf { it >= 0 } }
    // The initial index only matters when the list state is first created. Later selection changes
    // reach the list through the effect below, not through this argument.
    val listState = rememberLazyListState(selectedIndex ?: 0)
    // Bring the currently selected resolution into view.
    LaunchedEffect(selectedIndex) {
        // The effect restarts whenever selectedIndex changes, including on first composition. A
        // null index leaves the scroll position where it is.
        selectedIndex?.let { listState.animateScrollToItem(it) }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = stringResource(R.string.text_to_image_quality),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.r,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.g,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Selection is a plain string equality against the caller's value. The model is passed
            // down so each chip can ask it about support and cost for its own resolution.
            items(resolutions) { resolution ->
                showOptionRow(Modifier, model, resolution, resolution == selected, onResolutionSelected)
            }
        }
    }
}

@Composable
fun showOptionRow(keyModifier: Modifier, selected: AIImageModel, value: String, eligibleForFreeGeneration: Boolean, onClick: (String) -> Unit) {
    // The trailing icon depends on these two queries. Support wins over cost: a supported
    // resolution shows a check even when its cost is above zero. An unsupported one with cost 3
    // shows "3", and one with cost 0 shows no icon.
    val isEnabledToggle = selected.supportsResolution(value)
    val inferiorCount = selected.costFor(value)
    val mode: (@Composable () -> Unit)? = when {
        isEnabledToggle -> { { Icon(imageVector = Icons.Filled.Check, contentDescription = null) } }
        inferiorCount > 0 -> { { Text(text = inferiorCount.toString()) } }
        else -> null
    }
    Box(modifier = keyModifier) {
        // Both the chip's selected state and its highlight come from the boolean parameter, which
        // the caller sets when this chip's value equals the current selection. A click reports the
        // chip's value string, not an index.
        AppChip(
            label = { Text(text = value) },
            modifier = Modifier.padding(top = 6.dp).selectionHighlight(eligibleForFreeGeneration),
            selected = eligibleForFreeGeneration,
            trailingIcon = mode,
            colors = AppChipDefaults.colors(
                MaterialTheme.colorScheme.selectedChipColor,
                MaterialTheme.colorScheme.selectedChipColor,
            ),
            contentPadding = AppChipDefaults.contentPadding(14, 16.dp, 16.dp, 8.dp),
            shape = RoundedCornerShape(8.dp),
            onClick = { onClick(value) },
        )
        // The badge is drawn over the chip inside the same Box. It depends on the model, not on
        // the resolution, so for a non-premium model every chip in the row carries it.
        if (!selected.isPremium) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.k, RoundedCornerShape(4.dp))
                    .padding(3.dp)
                    .align(Alignment.y),
            ) {
                Icon(
                    imageVector = badgeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.b,
                )
            }
        }
    }
}

@Composable
fun showImageQualityPicker(
    modifier: Modifier = Modifier,
    qualities: List<QuaveRioQuality>,
    initialQuality: QuaveRioQuality,
    onQualitySelected: (QuaveRioQuality) -> Unit
) {
    // Keyed only on initialQuality, so a new qualities list with the same initial quality reuses
    // the earlier result. A null result falls back to item 0 on the next line, and the scroll
    // effect skips it.
    val selectedIndex = remember(initialQuality) { b_2.p(qualities) { it == initialQuality } }
    val listState = rememberLazyListState(selectedIndex ?: 0)
    // This is saveable state, so it survives recreation. It is only ever set to true here, which
    // makes the highlight a one-way latch.
    val hasScrolled = rememberSaveable { mutableStateOf(false) }
    val scrolled = remember { listState.scrollFlag() }
    // Bring the currently selected quality into view.
    LaunchedEffect(selectedIndex) {
        selectedIndex?.let { listState.animateScrollToItem(it) }
    }
    // The effect reruns whenever the flag changes, but only a true value is copied into
    // hasScrolled. A later false does not clear the latch.
    LaunchedEffect(scrolled.value) {
        if (scrolled.value) hasScrolled.value = true
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = stringResource(R.string.image_to_video_resolution),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.r,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.g,
        )
        // The highlight follows the latched flag, so once the row has been scrolled it stays
        // highlighted.
        HighlightBox(
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            highlighted = hasScrolled.value,
        ) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each chip is compared with initialQuality, so the marked chip changes only when
                // the caller passes a different value after a click.
                items(qualities) { quality ->
                    showToggleRow(Modifier, quality == initialQuality, quality, onQualitySelected)
                }
            }
        }
    }
}

@Composable
fun showToggleRow(
    columnModifier: Modifier,
    value: Boolean,
    keyModifier: QuaveRioQuality,
    onClick: (QuaveRioQuality) -> Unit
) {
    Box(modifier = columnModifier) {
        // The label uses the quality's toString, and a click hands the quality object itself to
        // the callback.
        AppChip(
            label = { Text(text = keyModifier.toString()) },
            modifier = Modifier.padding(top = 6.dp).selectionHighlight(value),
            selected = value,
            colors = AppChipDefaults.colors(
                MaterialTheme.colorScheme.selectedChipColor,
                MaterialTheme.colorScheme.selectedChipColor,
            ),
            contentPadding = AppChipDefaults.contentPadding(14, 16.dp, 16.dp, 8.dp),
            shape = RoundedCornerShape(8.dp),
            onClick = { onClick(keyModifier) },
        )
        // Unlike the resolution row, where the badge follows the model, here each quality decides
        // on its own whether its chip gets the badge.
        if (!keyModifier.isPremium) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.k, RoundedCornerShape(4.dp))
                    .padding(3.dp)
                    .align(Alignment.y),
            ) {
                Icon(
                    imageVector = badgeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.b,
                )
            }
        }
    }
}
