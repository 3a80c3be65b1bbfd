/*
 * Effect that carries a TemplateDetailScreenSource and a CategoryModelId as one MviEffect value.
 */
package app.templates.ui

import app.dispatch2.MviEffect
import app.model.CategoryModelId
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

data class OpenSeeAllAction(
    val source: TemplateDetailScreenSource,
    val categoryId: CategoryModelId
) : MviEffect
