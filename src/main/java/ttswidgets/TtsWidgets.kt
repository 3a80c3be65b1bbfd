/*
 * Compose building blocks of the text-to-speech screen: a text field that truncates input to a
 * limit before reporting it, and a horizontally scrolling row of chips for choosing a speed. Both
 * are stateless: the caller holds the text and the selected speed, and passes each change back in.
 */
package ttswidgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/**
 * The text-to-speech screen's text: a field for the text to say; [maxLength] limits it (0: no
 * limit).
 */
@Composable
fun TextInputSection(text: String, maxLength: Int, onTextChanged: (String) -> Unit) {
    // onValueChange cuts the new text with take before calling onTextChanged, so with maxLength 5,
    // pasting abcdefgh reports abcde. The field only shows what the caller passes back as text.
    OutlinedTextField(
        value = text,
        onValueChange = { onTextChanged(if (maxLength > 0) it.take(maxLength) else it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).heightIn(min = 120.dp),
        placeholder = { Text(stringResource(R.string.type_or_past_text)) },
    )
}

/** The speeds to say the text at, one chip each, the selected one marked; [disabled] while the speakers load. */
@Composable
fun SpeedSelector(speeds: List<Float>, selectedSpeed: Float, disabled: Boolean, onSpeedChange: (Float) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 28.dp)) {
        Text(
            text = stringResource(R.string.tts_speed),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // horizontalScroll lets the chips run past the screen width, and rememberScrollState keeps
        // the scroll position across recompositions.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // selected uses exact float equality, so selectedSpeed must be one of the listed
            // values, such as 1.0f, and not a computed near value, for any chip to be marked.
            speeds.forEach { speed ->
                FilterChip(
                    selected = speed == selectedSpeed,
                    onClick = { onSpeedChange(speed) },
                    enabled = !disabled,
                    label = { Text(speedLabel(speed)) },
                )
            }
        }
    }
}

/** 1.0 as "1x", 0.75 as "0.75x". */
fun speedLabel(speed: Float): String =
    (if (speed == speed.toInt().toFloat()) speed.toInt().toString() else speed.toString()) + "x"
