/*
 * An event that carries a new templates list state into the favorites screen.
 */
package favorites

import app.model.ListState as TemplatesListState

internal data class UpdateFavoriteTemplates(val templatesWithHaseMore: TemplatesListState) : FavoritesBase()
