/*
 * Turns a template selection into a click action for callback: kind 0 sends OpenTemplateItemClick
 * including the screen source, and any other kind sends TemplateClick without it.
 */
package app.paywall

import app.categories.TemplateClick
import app.model.CategoryModelId
import app.model.TemplateModelId
import app.screen.action.OpenTemplateItemClick
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

class TemplateDetailHandler(
    val callback: Function1<Any?, Unit>,
    val kind: Int,
) : Function4<TemplateDetailScreenSource, String, TemplateModelId, CategoryModelId, Unit> {
    override fun invoke(
        source: TemplateDetailScreenSource,
        parentScopeName: String,
        templateId: TemplateModelId,
        categoryId: CategoryModelId,
    ) {
        // In both branches templateId is unwrapped to its value while categoryId is passed whole;
        // source is read only by kind 0.
        when (this.kind) {
            0 -> {
                this.callback.invoke(OpenTemplateItemClick(source, parentScopeName, templateId.value, categoryId))
            }
            else -> {
                this.callback.invoke(TemplateClick(parentScopeName, templateId.value, categoryId))
            }
        }
    }
}
