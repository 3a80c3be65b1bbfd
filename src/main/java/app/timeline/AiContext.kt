package app.timeline

import app.media.ui2.MediaUtilsKt
import app.ai.actions.AiContextType

/**
 * Its status is checked against GeneratingItem to decide whether an item is renderable.
 */
public data class AiContext(
    public val projectId: Long,
    public val status: MediaUtilsKt,
    public val type: AiContextType
) {
  override fun toString(): String {
    return "AIContext(projectId=$projectId, status=$status, type=$type)"
  }
}
