package app.templates3

import com.google.android.gms.internal.measurement.g4
import com.lanrovo.sync.workers.SyncWorker
import network.ThemeDefaults
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.network2.UserSessionManager
import media.transcode.ExportOptions
import templatedb.TemplateDao
import app.network.parsing.TemplateRepository
import videolist.VideoListPreferences

class SyncRepository(
    private val favoriteStore: TemplateDao,
    private val config: TemplateRepository,
    private val settings: UserSessionManager,
    private val prefs: VideoListPreferences,
    private val delegate: ThemeDefaults
) : ExportOptions, ThemeDefaults by delegate {

    /**
     * The first login value is read once per call. The sync runs on config.client.io(). The other
     * steps go in as lambdas or references and are not called here.
     */
    suspend fun doSync(
        worker: SyncWorker
    ) = g4.x(
        settings.isLoggedIn.first(),
        { withContext(config.client.io()) { config.syncFavoriteTemplates() } },
        { prefs.update(0) },
        favoriteStore::insertFavoriteTemplatesIds,
        ::cleanFavoritesTemplates
    )

    /**
     * Wrapped so it can be passed as a function reference.
     */
    private suspend fun cleanFavoritesTemplates() = favoriteStore.cleanFavoritesTemplates()

}
