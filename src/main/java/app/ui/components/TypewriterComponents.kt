package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.delay

/*
 * The pieces the script input's screens (app/quatavik/QuataVikScreens) are made of (missing from the
 * tree; written from their calls there).
 */

/** A heading: [text] in [style] and [color]. */
@Composable
fun LabeledTextField(text: String, style: TextStyle, color: Color) {
    Text(text = text, style = style, color = color)
}

/**
 * [text] typed out a character every [charDelay] ms after [startDelay] ms; once it is all shown,
 * [onClick] runs (the screens show their next line then).
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    text: String,
    startDelay: Long = 0L,
    charDelay: Long = 50L,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle,
    onClick: () -> Unit = {},
) {
    var shown by remember(text) { mutableIntStateOf(0) }
    LaunchedEffect(text) {
        delay(startDelay)
        while (shown < text.length) {
            delay(charDelay)
            shown++
        }
        onClick()
    }
    Column(modifier.clickable(onClick = onClick)) {
        Text(text = text.take(shown), color = color, fontSize = fontSize, style = style)
    }
}

/** The prompt's field: its placeholder, a button before it and a counter after it. */
@Composable
fun StyledTextInput(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    inputFieldSlot: @Composable () -> Unit,
    leadingSlot: @Composable () -> Unit,
    trailingSlot: @Composable () -> Unit,
    style: TextStyle,
    colors: TextFieldColors,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = style,
        placeholder = inputFieldSlot,
        leadingIcon = leadingSlot,
        trailingIcon = trailingSlot,
        isError = isError,
        colors = colors,
    )
}

/** The colours of the prompt's field: the theme's outlined field. */
@Composable
fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors()
