/*
 * A screen action that holds what the template detail screen is opened with: the source screen,
 * the parent scope name, the template id and an optional category id.
 */
package app.navigation.actions

import app.model.CategoryModelId
import app.model.TemplateModelId as TemplateId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import app.navigation5.ScreenAction

data class OpenTemplateDetail(
    val source: TemplateDetailScreenSource,
    val parentScopeName: String,
    val templateId: TemplateId,
    val categoryId: CategoryModelId?
) : ScreenAction()
