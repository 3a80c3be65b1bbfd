/*
 * A screen event that carries the source screen and the category id for a see-all click.
 */
package app.navigation.actions

import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class CategorySeeAllClick(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId,
) : ScreenEvent()
