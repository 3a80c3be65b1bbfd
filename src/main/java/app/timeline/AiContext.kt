/*
 * Value type holding a project id, a UiUtils status and an AiContextType, compared field by field.
 */
package app.timeline

import app.templates2.UiUtils
import app.ai.actions.AiContextType

public data class AiContext(
    public val projectId: Long,
    public val status: UiUtils,
    public val type: AiContextType
) {
  override fun toString(): String {
    return "AIContext(projectId=$projectId, status=$status, type=$type)"
  }
}
