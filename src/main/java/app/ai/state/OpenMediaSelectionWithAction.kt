/*
 * AiContextType value wrapping one MediaSelection, compared and copied as a data class.
 */
package app.ai.state

import app.media.section.MediaSelection

data class OpenMediaSelectionWithAction(
    val action: MediaSelection
) : AiContextType()
