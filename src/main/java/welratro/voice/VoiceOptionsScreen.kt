/*
 * Shows a titled row of voice options, one card for every VoiceOption entry, with the card equal
 * to the current option marked as selected. OptionList owns no state: it compares each entry with
 * the option passed in and reports taps through onOptionSelected. The parent must pass the new
 * option back for the highlight to move. Each card draws a radio-style SelectionIndicator and its
 * label, with colours taken from whether it is selected.
 */
package welratro.voice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import modifiers.appClickable
import theme.accent
import theme.bodyText
import theme.cardBackground
import theme.primaryContent
import theme.secondaryContent
import voiceoptions.VoiceOption

@Composable
fun OptionList(
    modifier: Modifier,
    option: VoiceOption,
    onOptionSelected: (VoiceOption) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.ai_avatar_voice_options),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every entry gets weight 1f, so the cards share the row equally; with three entries,
            // for example, each card is (row width − 32dp padding − 24dp of gaps) / 3.
            VoiceOption.entries.forEach { voiceOption ->
                val selected = voiceOption == option

                OptionItem(
                    modifier = Modifier.weight(1f),
                    option = voiceOption,
                    selected = selected,
                    onClick = { onOptionSelected(voiceOption) },
                )
            }
        }
    }
}

@Composable
private fun OptionItem(
    modifier: Modifier,
    option: VoiceOption,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // An unselected card still draws its 2dp border, but in a transparent colour, so no outline is
    // visible.
    val borderColor = if(selected) MaterialTheme.colorScheme.accent else Color.Transparent

    // The 2dp border follows the 12dp outer shape, and the 4dp padding sets the card inside it
    // with 8dp corners (12 − 4 = 8), so the outline and card corners stay parallel. The click
    // target comes after that padding, so only the inner card responds to taps, and the final 12dp
    // padding insets just the content.
    Row(
        modifier = modifier
            .height(rowHeight)
            .border(2.dp, borderColor, cornerShape)
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.cardBackground, RectangleShape)
            .appClickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val nameColor = if(selected) MaterialTheme.colorScheme.primaryContent else MaterialTheme.colorScheme.secondaryContent

        SelectionIndicator(Modifier, selected)

        Text(
            text = stringResource(option.label),
            color = nameColor,
            style = MaterialTheme.typography.bodyText,
        )
    }
}

/**
 * Draws a 20dp ring with a 2dp stroke and, only when selected, a 10dp filled dot in the same
 * accent colour centred inside it.
 */
@Composable
private fun SelectionIndicator(
    modifier: Modifier,
    selected: Boolean
) {
    val color = if(selected) {
        MaterialTheme.colorScheme.accent
    } else {
        MaterialTheme.colorScheme.secondaryContent
    }

    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .border(2.dp, color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if(selected) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(color, RectangleShape)
            )
        }
    }
}

private val rowHeight = 56.dp
private val cornerShape = RoundedCornerShape(12.dp)
