/*
 * A ViewAction for a template tap, where categoryId may be null.
 */
package app.categories

import app.model.CategoryModelId
import app.model.TemplateId

data class TemplateClick(val parentScopeName: String, val templateId: TemplateId, val categoryId: CategoryModelId?) :
    ViewAction()
