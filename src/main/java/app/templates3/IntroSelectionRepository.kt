/*
 * Builds the intro selection page's template list from configured category ids and marks favorites
 * using the stored favorite ids and the login state; ThemeDefaults calls go to the injected
 * delegate.
 */
package app.templates3

import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import network.ThemeDefaults
import introselection.withFavorites
import kotlinx.coroutines.flow.first
import listutils.wrapIntList
import app.network2.UserSessionManager
import templatecategory.TemplateCategoryDao
import templatecategoryimpl.TemplateCategoryDaoImpl
import templatecontracts.IntroOptions
import templatedb.TemplateDao
import templatedbimpl.TemplateDaoImpl
import templatenetwork.TemplateRepository
import videolist.VideoListPreferences

class IntroSelectionRepository(
    private val favoritesStore: TemplateDao,
    private val api: TemplateRepository,
    private val prefs: VideoListPreferences,
    private val categories: TemplateCategoryDao,
    private val settings: UserSessionManager,
    private val delegate: ThemeDefaults

) : IntroOptions, ThemeDefaults by delegate {
    /**
     * The stores must be the concrete Impl classes, or the casts throw ClassCastException; login
     * state is the flow's first value, so this suspends until one is emitted.
     */
    suspend fun loadIntroSelection() = (favoritesStore as TemplateDaoImpl).queryTemplatesByCategories(
        ((categories as TemplateCategoryDaoImpl).loadCategoryIds("intro_selection_page_category_ids") as TemplateCategoryIdsModel).ids.wrapIntList()
    ).withFavorites(prefs.favoriteIds, settings.isLoggedIn.first())
}
