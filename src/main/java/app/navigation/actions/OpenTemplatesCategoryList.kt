/*
 * A screen action that gives the source screen and an optional category id for opening the
 * templates category list.
 */
package app.navigation.actions

import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import app.navigation5.ScreenAction

data class OpenTemplatesCategoryList(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId?,
) : ScreenAction()
