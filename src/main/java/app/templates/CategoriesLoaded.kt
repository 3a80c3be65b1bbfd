package app.templates

import app.model.CategoryTemplatesModel
import app.templates.ui.TemplatesUiEvent

/** The template page's categories, each with the templates it shows, as the database holds them. */
data class CategoriesLoaded(val categories: List<CategoryTemplatesModel>) : TemplatesUiEvent()
