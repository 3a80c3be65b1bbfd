/*
 * Assembles a templates page from a saved category id list plus one fixed extra category. The ids
 * are loaded under a fixed key, converted, extended and passed to a template query. The page pairs
 * that query result with a favorite-change publisher and the first login value.
 */
package app.templates3

import android.content.Context
import app.categories.TemplateCategoryDao
import app.coroutines2.CategoryIdsRepository
import app.mapping.wrapIntList
import app.network.parsing.TemplateRepository
import app.network2.UserSessionManager
import app.pageoptions.TemplatesPageOptions
import app.pages.TemplatesPage
import app.projects.ProjectRepository
import app.templates4.TemplateFavoritesApi
import app.templates5.CategoryId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import network.ThemeDefaults

/**
 * Implements ThemeDefaults by delegating its members to the theme argument, which is not kept as a
 * property.
 */
class TemplateFavoritesStore(
    private val favoritesRepository: app.templates6.TemplateRepository,
    private val favoriteIdsHolder: TemplateCategoryDao,
    private val favoriteIdsSource: TemplateRepository,
    private val preferences: CategoryIdsRepository,
    private val remoteSource: ProjectRepository,
    private val dispatcher: UserSessionManager,
    private val context: Context,
    theme: ThemeDefaults,
) : TemplateFavoritesApi,
    ThemeDefaults by theme {
    private val loadingState = MutableStateFlow(false)

    suspend fun loadTemplatesPage(): TemplatesPage {
        val templatePageCategoryIds = preferences.loadCategoryIds(
            "template_page_category_ids"
        ).ids
        val ids = templatePageCategoryIds.wrapIntList()
        // one more category is appended after the configured ones
        val favCategoryIds = ids.toMutableList().apply { add(CategoryId(-10)) }
        val flowOne =
            favoritesRepository.queryTemplatesByCategories(favCategoryIds)
        val flowTwo = favoriteIdsSource.favoriteTemplateChangePublisher
        // Suspends until userFlow emits once, so the page is not returned before a login value
        // exists.
        val loggedIn = dispatcher.userFlow.first()
        return TemplatesPage(flowOne, flowTwo, TemplatesPageOptions(loggedIn, null))
    }
}
