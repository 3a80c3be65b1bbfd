package app.results

import app.model.TemplateModel

/**
 * What the template search shows (missing, written from app/callbacks/TemplateScreen.kt): the
 * search history before a search ([IdleResults]), a loader while the first page loads
 * ([LoadingResults]), else the templates found, [isLoading] while a further page loads.
 */
sealed class SearchResults(val templates: List<TemplateModel>, val isLoading: Boolean)

object IdleResults : SearchResults(emptyList(), false)

object LoadingResults : SearchResults(emptyList(), true)

class FoundResults(templates: List<TemplateModel>, isLoading: Boolean, val hasMore: Boolean) : SearchResults(templates, isLoading)
