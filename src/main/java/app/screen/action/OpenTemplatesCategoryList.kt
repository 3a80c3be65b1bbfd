/*
 * Screen action opening a category's template list; categoryId may be null.
 */
package app.screen.action

import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenTemplatesCategoryList(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId?,
) : ScreenAction()
