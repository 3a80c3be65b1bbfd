package ai.avatar

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The speech an avatar says (WelraTroGeneratorState.speechText): the text field's value, its text
 * and selection.
 */
data class MediaItem(val content: TextFieldValue = TextFieldValue())
