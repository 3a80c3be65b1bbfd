package templates

import app.model.ListState as TemplatesListState

/**
 * Carries a new list state and the template to open first; null means none.
 */
data class UpdateCategoriesTemplates(val templatesListState:TemplatesListState,val initialTemplateId:Long?):TemplatesDetailEvent()
