package app.templates3

import com.google.android.gms.internal.measurement.g4
import com.lanrovo.sync.workers.SyncWorker
import app.theme.DefaultTokens
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.network2.UserSessionManager
import category.params.LessonSource
import app.di10.RepositoryHolder
import app.di10.cleanFavoritesTemplates
import app.di10.insertFavoriteTemplatesIds
import app.network.templates.TemplateApi
import videolist.VideoListPreferences

class SyncRepository(
    private val favoriteStore: RepositoryHolder,
    private val config: TemplateApi,
    private val settings: UserSessionManager,
    private val prefs: VideoListPreferences,
    private val delegate: DefaultTokens
) : LessonSource, DefaultTokens by delegate {

    /**
     * The first login value is read once per call. The fetch runs on the IO dispatcher. The other
     * steps go in as lambdas or references and are not called here.
     */
    override suspend fun syncIntros(
        worker: SyncWorker
    ) = g4.x(
        settings.userFlow.first(),
        { withContext(secondaryToken()) { config.getFavoriteTemplateIds().body()?.data } },
        { prefs.update(0) },
        favoriteStore::insertFavoriteTemplatesIds,
        ::cleanFavoritesTemplates
    )

    /**
     * Wrapped so it can be passed as a function reference.
     */
    private suspend fun cleanFavoritesTemplates() = favoriteStore.cleanFavoritesTemplates()

}
