package templates

import templateslist.TemplatesListState

/**
 * Carries a new list state and the template to open first; null means none.
 */
data class UpdateCategoriesTemplates(val templatesListState:TemplatesListState,val initialTemplateId:Long?):TemplatesDetailEvent()
