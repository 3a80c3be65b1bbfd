/*
 * Builds the Compose UI for a generation screen: a horizontally scrolling picker of duration
 * options, and a bottom bar with an optional fast-track switch, the main button and an optional
 * upgrade banner. DurationPicker draws each option with DurationOptionItem and passes taps up
 * without keeping its own selection, so the caller must pass the chosen option back in as
 * selectedOption. Options are matched by their value, not by object identity. GenerateBottomBar
 * shows the credit count and the banner only when the caller supplies them, and UpgradeBanner
 * styles the target's name inside a localized sentence.
 */
package app.ui.lambdas

import ai.generation.DurationOption
import ai.generation.FastTrackState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import app.ui.ListItemDefaults
import designsystem.PrimaryButton
import designsystem.ScrollHintContainer
import designsystem.SelectableListItem
import fasttrack.FastTrackSwitch
import icons.UpgradeBannerIcon
import modifiers.selectedOutline
import scrolling.scrolledState
import theme.accent
import theme.bannerText
import theme.bottomBarBackground
import theme.cardBackground
import theme.cardBorder
import theme.textPrimary
import upgrade.UpgradeTarget

@Composable
fun DurationPicker(
    modifier: Modifier = Modifier,
    options: List<DurationOption>,
    selectedOption: DurationOption?,
    onOptionSelected: (DurationOption) -> Unit,
) {
    // This is recomputed only when the selected value or the options list changes, and a null
    // result is treated below as no matching option.
    val selectedIndex: Int? = remember(selectedOption?.value, options) {
        com.facebook.imagepipeline.nativecode.b_2.p(options) { it.value == selectedOption?.value }
    }
    // The first scroll position is the selected index, or the first item when nothing matches;
    // this state is created once, so later selection changes are handled by the effect below.
    val listState = rememberLazyListState(selectedIndex ?: 0)
    // rememberSaveable keeps the flag across configuration changes, so the scroll hint stays
    // dismissed once the user has scrolled.
    val hasScrolled = rememberSaveable { mutableStateOf(false) }
    // This is created once around listState, and reading its value below makes this composable
    // recompose when the scrolled state changes.
    val isScrolledState = remember { scrolledState(listState) }

    // This re-runs whenever the selected index changes and animates the row so the chosen item
    // comes into view; a null index leaves the scroll position as it is.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != null) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    val isScrolled = isScrolledState.value
    // This is keyed on the observed value, and the flag is only ever set to true here, never
    // reset, so a single scroll latches it for good.
    LaunchedEffect(isScrolled) {
        if (isScrolledState.value) {
            hasScrolled.value = true
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.editor_lts_duration),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.r,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.g,
        )
        ScrollHintContainer(
            modifier = Modifier.heightIn(min = 48.dp).fillMaxWidth(),
            hasScrolled = hasScrolled.value,
        ) {
            LazyRow(state = listState) {
                // Each item compares by value, as the index lookup does, so a different instance
                // with an equal value still shows as selected.
                items(options) { option ->
                    DurationOptionItem(
                        option = option,
                        selected = option.value == selectedOption?.value,
                        onSelect = onOptionSelected,
                    )
                }
            }
        }
    }
}

@Composable
fun GenerateBottomBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    credits: Int?,
    showCredits: Boolean,
    fastTrackState: FastTrackState,
    onFastTrackEnabledChange: (Boolean) -> Unit,
    upgradeTarget: UpgradeTarget?,
    onUpgradeBannerClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.bottomBarBackground)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The switch appears only when fast track is available, and each toggle goes straight to
        // the caller with no local state.
        if (fastTrackState.isAvailable) {
            FastTrackSwitch(
                enabled = fastTrackState.isEnabled,
                onEnabledChange = onFastTrackEnabledChange,
            )
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            enabled = enabled,
        ) {
            // The credit count appears only when showing is requested and a count exists;
            // otherwise the button has no content.
            if (showCredits && credits != null) {
                Text(text = credits.toString())
            }
        }
        // A null target hides the banner entirely, so the caller controls its visibility through
        // this one parameter.
        if (upgradeTarget != null) {
            UpgradeBanner(upgradeTarget = upgradeTarget, onClick = onUpgradeBannerClick)
        }
    }
}

@Composable
fun UpgradeBanner(
    upgradeTarget: UpgradeTarget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(MaterialTheme.colorScheme.cardBackground)
            .border(1.dp, MaterialTheme.colorScheme.cardBorder, shape)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = UpgradeBannerIcon,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        // The highlight is formatted with the target's display name and then placed inside the
        // full sentence, so its position has to be searched for rather than assumed.
        val highlight = stringResource(R.string.low_ai_credits_upgrade_highlight, upgradeTarget.displayName)
        val fullText = stringResource(R.string.image_to_video_upgrade_banner, highlight)
        // indexOf returns -1 when a translation does not contain the highlight verbatim, and the
        // check below then leaves the text unstyled. For example, if fullText is "Get X now" and
        // highlight is "X", the style covers indices 4 to 5.
        val highlightStart = fullText.indexOf(highlight)
        // Emphasizes the highlighted part inside the banner text when it is found.
        val text = buildAnnotatedString {
            append(fullText)
            if (highlightStart >= 0) {
                addStyle(
                    SpanStyle(color = MaterialTheme.colorScheme.accent, fontWeight = y3.r_2.N),
                    highlightStart,
                    highlightStart + highlight.length,
                )
            }
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.bannerText,
        )
    }
}

@Composable
fun DurationOptionItem(
    modifier: Modifier = Modifier,
    option: DurationOption,
    selected: Boolean,
    onSelect: (DurationOption) -> Unit,
) {
    // The check icon is always passed as trailing content, and selection state drives both the
    // outline modifier and the item itself. onClick captures this option, so the callback receives
    // the whole option and not just its value.
    SelectableListItem(
        content = { Text(text = option.label) },
        modifier = modifier.selectedOutline(selected),
        selected = selected,
        trailingContent = { Icon(imageVector = Icons.Filled.Check, contentDescription = null) },
        colors = ListItemDefaults.colors(
            MaterialTheme.colorScheme.cardBackground,
            MaterialTheme.colorScheme.cardBackground,
        ),
        contentPadding = ListItemDefaults.paddings(start = 14.dp, end = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        onClick = { onSelect(option) },
    )
}
