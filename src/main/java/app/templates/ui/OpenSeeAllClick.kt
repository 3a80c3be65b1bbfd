/*
 * UI event that carries the same source and category id as OpenSeeAllAction.
 */
package app.templates.ui

import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenSeeAllClick(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId
) : TemplatesUiEvent()
