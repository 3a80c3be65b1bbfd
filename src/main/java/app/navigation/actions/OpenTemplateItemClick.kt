/*
 * A screen event for a template item click, with the same four fields as OpenTemplateDetail, where
 * the category id may be null.
 */
package app.navigation.actions

import app.model.CategoryModelId
import app.model.TemplateModelId as TemplateId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenTemplateItemClick(
    val source: TemplateDetailScreenSource,
    val parentScopeName: String,
    val templateId: TemplateId,
    val categoryId: CategoryModelId?,
) : ScreenEvent()
