/*
 * UI state holding the styles list, whose entries are untyped and nullable.
 */
package genai.styles

import app.dispatch2.UiState

data class GenAIStylesState(
    val styles: List<Any?>
) : UiState
