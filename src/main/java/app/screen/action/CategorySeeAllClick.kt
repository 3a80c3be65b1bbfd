/*
 * Screen event carrying the category id and detail-screen source of a see-all click.
 */
package app.screen.action

import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class CategorySeeAllClick(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId,
) : ScreenEvent()
