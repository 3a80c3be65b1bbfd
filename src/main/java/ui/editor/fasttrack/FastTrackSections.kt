/*
 * Builds the duration picker and the bottom action panel of the fast-track editor screen.
 * DurationSection shows the options as a horizontally scrolling row of SelectableCard chips, opens
 * the row at the selected chip and scrolls to it again when the selection changes. It also
 * records, once per saved state, that the user has scrolled. CreditsFastTrackRow stacks an
 * optional PowerModeSection switch, the generate button and a charged-credits line. Selection,
 * switch state and button enablement all come from the caller and go back through callbacks, so
 * none of these composables keeps its own copy.
 */
package ui.editor.fasttrack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import components.AppChip
import components.AppChipDefaults
import components.AppTooltip
import components.PrimaryButton
import components.ScrollHintContainer
import icons.CreditsIcon
import kotlinx.coroutines.launch
import lazyutils.isScrolledState
import settings.DurationOption
import settings.FastTrackState
import theme.chipSelectedBackground
import theme.chipSelectedContent
import theme.panelBackground
import theme.primaryText
import theme.secondaryText
import theme.sectionTitle
import utils.indexOfFirstOrNull
import widgets.IconText

/**
 * Duration selector panel.
 */
@Composable
fun DurationSection(
    modifier: Modifier = Modifier,
    options: List<DurationOption>,
    selected: DurationOption?,
    onOptionSelected: (DurationOption) -> Unit
) {
    // Options are matched by duration, not by identity, so a new DurationOption with the same
    // duration still counts as selected. The index is recomputed only when that duration or the
    // list changes. It is null when nothing is selected or no option matches.
    val selectedIndex = remember(selected?.duration, options) {
        options.indexOfFirstOrNull { it.duration == selected?.duration }
    }
    // The initial index applies only when the list state is first created; later selection changes
    // are handled by the effect below. Example: if the selection is at index 3, the row opens with
    // item 3 as the first visible item. With no match it opens at item 0.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex ?: 0)
    // Saved with rememberSaveable so the flag survives recreation. No code here ever sets it back
    // to false.
    var hasScrolled by rememberSaveable { mutableStateOf(false) }
    val scrolledState = remember { listState.isScrolledState() }
    // The effect is keyed on the index, so it relaunches whenever the selection moves to a
    // different option and cancels any scroll animation still running. A null index leaves the row
    // where it is.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != null) {
            listState.animateScrollToItem(selectedIndex)
        }
    }
    // Reading the value during composition makes it the effect key, so the effect relaunches each
    // time the scrolled state flips.
    val isScrolled = scrolledState.value
    LaunchedEffect(isScrolled) {
        // Only a change to true is recorded; scrolling back does not clear hasScrolled.
        if (scrolledState.value) {
            hasScrolled = true
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.editor_lts_duration),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.primaryText,
            textAlign = TextAlign.Start
        )
        // Receives the one-way hasScrolled flag. The minimum height of 48dp keeps the row's space
        // reserved.
        ScrollHintContainer(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth(),
            hasScrolled = hasScrolled
        ) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each chip uses the same duration comparison as selectedIndex, so the highlighted
                // chip is the one the row scrolls to. Taps go straight to the caller, which must
                // pass the new option back as selected.
                items(options) { option ->
                    SelectableCard(
                        option = option,
                        selected = option.duration == selected?.duration,
                        onOptionSelected = onOptionSelected
                    )
                }
            }
        }
    }
}

/**
 * Optional power mode toggle, the action button and the charged credits line.
 */
@Composable
fun CreditsFastTrackRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    credits: Int?,
    state: FastTrackState,
    onFastTrackEnabledChange: (Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.panelBackground)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The power-mode row is composed only while state.isVisible is true. The switch shows
        // state.isEnabled, and toggles are reported only through the callback.
        if (state.isVisible) {
            PowerModeSection(
                enabled = state.isEnabled,
                onFastTrackEnabledChange = onFastTrackEnabledChange
            )
        }
        // Enablement comes only from the enabled parameter and does not depend on the power-mode
        // switch.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            enabled = enabled,
            content = {
                Text(text = stringResource(R.string.generate))
            }
        )
        // The line is hidden only when credits is null; zero is still shown. Example: credits = 5
        // formats the charged-credits string with 5.
        if (credits != null) {
            IconText(
                text = stringResource(R.string.ai_image_charged_credits_count, credits),
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.titleSmall,
                icon = CreditsIcon,
                iconTint = MaterialTheme.colorScheme.secondaryText
            )
        }
    }
}

/**
 * Power mode title with its info tooltip, and the power mode switch.
 */
@Composable
fun PowerModeSection(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onFastTrackEnabledChange: (Boolean) -> Unit
) {
    // SpaceBetween puts the title group at the start and the switch at the end of the full-width
    // row.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.image_to_video_power_mode),
                style = MaterialTheme.typography.sectionTitle,
                color = MaterialTheme.colorScheme.primaryText
            )
            Placeholder()
        }
        // No minimum touch target, so the switch does not enlarge the row
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            Switch(
                checked = enabled,
                onCheckedChange = onFastTrackEnabledChange
            )
        }
    }
}

/**
 * Info icon that shows a persistent tooltip when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Placeholder() {
    // A persistent tooltip stays open until it is dismissed instead of timing out.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val scope = rememberCoroutineScope()
    // show() is a suspend call, so the click launches it in a scope tied to this composable. The
    // coroutine is cancelled if the composable leaves the composition.
    AppTooltip(
        state = tooltipState,
        tooltip = {
            Text(text = stringResource(R.string.image_to_video_power_mode_description))
        },
        content = {
            IconButton(onClick = { scope.launch { tooltipState.show() } }) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        }
    )
}

/**
 * Selectable chip for a single duration option.
 */
@Composable
fun SelectableCard(
    modifier: Modifier = Modifier,
    option: DurationOption,
    selected: Boolean,
    onOptionSelected: (DurationOption) -> Unit
) {
    // The label is the duration's toString() result. A tap hands the whole option to the caller,
    // and the checked look follows only the selected argument.
    AppChip(
        label = { Text(text = option.duration.toString()) },
        modifier = modifier,
        selected = selected,
        selectedIcon = { Icon(imageVector = Icons.Filled.Check, contentDescription = null) },
        colors = AppChipDefaults.colors(
            MaterialTheme.colorScheme.chipSelectedBackground,
            MaterialTheme.colorScheme.chipSelectedContent
        ),
        contentPadding = AppChipDefaults.contentPadding(start = 14.dp, end = 16.dp, bottom = 8.dp),
        shape = MaterialTheme.shapes.medium,
        onClick = { onOptionSelected(option) }
    )
}
