package app.ai.state

import app.media.section.MediaSelection
import app.ai.actions.AiContextType

/**
 * Wraps one MediaSelection as an AiContextType and carries no other data.
 */
data class OpenMediaSelectionWithAction(
    val action: MediaSelection
) : AiContextType()
