/*
 * Renders a titled, radio-style list of voice-over choices taken from voiceTypeOptions, dropping
 * the lip-sync entry when isZenreVelEnabled is false. A row is highlighted when its type equals
 * selectedType, and tapping a row plays a long-press haptic and then reports that row's type
 * through onTypeSelected. The selector keeps no state of its own: the caller owns the selected
 * value and must pass the new value back in before the highlight moves. VoiceTypeOptionItem draws
 * each card, and SelectionIndicator draws its ring and dot.
 */
package app.di6

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.jalvomex.R
import theme.accent
import theme.cardBorder
import theme.indicatorBorder
import theme.optionSubtitle
import theme.optionTitle
import theme.primaryText
import theme.secondaryText
import theme.sectionTitle
import theme.titleText

@Composable
fun VoiceOverTypeSelector(
    modifier: Modifier,
    selectedType: GenAiVoiceOverType,
    isZenreVelEnabled: Boolean,
    onTypeSelected: (GenAiVoiceOverType) -> Unit
) {
    // The haptic handle is read here during composition because a composition local cannot be read
    // inside the plain click lambda; each row's onClick captures it.
    val haptic = LocalHapticFeedback.current
    // The lip-sync option is only offered when it is enabled
    val options = if (isZenreVelEnabled) voiceTypeOptions else voiceTypeOptions.filterNot {
        it.type == GenAiVoiceOverType.LIP_SYNC
    }
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.gen_ai_voice_type_title),
            color = MaterialTheme.colorScheme.titleText,
            style = MaterialTheme.typography.sectionTitle
        )
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection is plain equality on the type, so if selectedType is LIP_SYNC while the
            // flag is false, no row shows as selected.
            options.forEach { option ->
                VoiceTypeOptionItem(
                    option = option,
                    selected = option.type == selectedType,
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onTypeSelected(option.type)
                    }
                )
            }
        }
    }
}

/**
 * Draws one option as a rounded card with an indicator, a title and a subtitle. It is stateless,
 * and the selected flag only changes colours and the indicator.
 */
@Composable
fun VoiceTypeOptionItem(
    option: VoiceTypeOption,
    selected: Boolean,
    onClick: () -> Unit
) {
    val borderColor = if (selected) {
        MaterialTheme.colorScheme.accent
    } else {
        MaterialTheme.colorScheme.cardBorder
    }
    // When selected, the card gets a 10% accent tint; otherwise it is transparent, so the parent
    // background shows through.
    val backgroundColor = if (selected) {
        MaterialTheme.colorScheme.accent.copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }
    // Modifier order matters here: clip comes before background and clickable, so the tint and
    // ripple stay inside the rounded corners. padding comes last, so the tappable area includes
    // the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .border(1.5.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectionIndicator(selected = selected)
        Column {
            Text(
                text = stringResource(option.titleRes),
                color = MaterialTheme.colorScheme.primaryText,
                style = MaterialTheme.typography.optionTitle
            )
            Text(
                text = stringResource(option.subtitleRes),
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.optionSubtitle
            )
        }
    }
}

/**
 * Draws a 22dp ring with a 2dp stroke. When selected, it adds a centred 12dp accent dot, which
 * leaves a (22 − 12) / 2 − 2 = 3dp visible gap inside the ring.
 */
@Composable
fun SelectionIndicator(selected: Boolean) {
    val borderColor = if (selected) {
        MaterialTheme.colorScheme.accent
    } else {
        MaterialTheme.colorScheme.indicatorBorder
    }
    Box(
        modifier = Modifier
            .size(22.dp)
            .border(2.dp, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(MaterialTheme.colorScheme.accent, CircleShape)
            )
        }
    }
}
