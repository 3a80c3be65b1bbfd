/*
 * Template tap event with scope name, id and optional category position.
 */
package app.redwood.templates

import app.model.PositionEvent
import app.model.TemplateId

data class TemplateClick(val parentScopeName: String, val templateId: TemplateId, val categoryId: PositionEvent?) : TemplatesEvent()
