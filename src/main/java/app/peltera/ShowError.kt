/*
 * Command sent through AiGenerationStore's command channel, carrying the error message text.
 */
package app.peltera

import ks.UiText

data class ShowError(
        val message: UiText,
)
