package favorites

import templates.TemplatesListState

/**
 * Event sent for each templates state the repository emits.
 */
internal data class UpdateFavoriteTemplates(val templatesWithHaseMore: TemplatesListState) : FavoritesBase()
