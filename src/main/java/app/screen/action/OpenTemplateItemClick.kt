/*
 * Screen event for a template item click, holding the detail source, parent scope name, template
 * id and an optional category id.
 */
package app.screen.action

import app.model.CategoryModelId
import app.model.TemplateModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenTemplateItemClick(
    val source: TemplateDetailScreenSource,
    val parentScopeName: String,
    val templateId: TemplateModelId,
    val categoryId: CategoryModelId?,
) : ScreenEvent()
