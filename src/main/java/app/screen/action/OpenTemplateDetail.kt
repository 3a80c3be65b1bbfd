/*
 * Screen action with the same fields as the OpenTemplateItemClick event; only categoryId may be
 * null.
 */
package app.screen.action

import app.model.CategoryModelId
import app.model.TemplateModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenTemplateDetail(
    val source: TemplateDetailScreenSource,
    val parentScopeName: String,
    val templateId: TemplateModelId,
    val categoryId: CategoryModelId?,
) : ScreenAction()
