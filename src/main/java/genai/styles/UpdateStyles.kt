/*
 * Event that carries a new list of untyped, nullable style entries.
 */
package genai.styles

import app.dispatch2.MviEvent

data class UpdateStyles(
    val styles: List<Any?>
) : MviEvent
