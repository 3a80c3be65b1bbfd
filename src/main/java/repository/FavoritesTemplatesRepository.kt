package repository

import android.content.Context
import androidx.room.coroutines.createFlow
import app.di10.RepositoryHolder
import app.model.ListAvailable
import app.model.ListEmptyState
import app.model.ListState
import app.model.LoadingState
import app.network.templates.TemplateApi
import app.network2.UserSessionManager
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import mappers.ItemSelector
import repositories.templateEntity
import scope.ScopeHandle

/**
 * The favorites tab's templates (the FavoriteTemplatesScopeName scope's repository): the signed-in
 * user's favorite templates from the backend (v1/favorites/video-templates, newest first, in the
 * app's language), a page more each time the list reaches its end, loaded again whenever the stored
 * favorite ids change (the background sync stores them); nothing while signed out.
 */
class FavoritesTemplatesRepository(
    private val templateApi: TemplateApi,
    private val favoriteStore: RepositoryHolder,
    private val userSessionManager: UserSessionManager,
    private val context: Context,
) : ScopeHandle {

    private val favoriteIds: Flow<List<Long>> =
        createFlow(favoriteStore.client, false, arrayOf("FavoriteTemplateEntity")) { connection ->
            connection.prepare("SELECT `templateId` FROM `FavoriteTemplateEntity`").use { statement ->
                val ids = ArrayList<Long>()
                while (statement.step()) ids.add(statement.getLong(0))
                ids
            }
        }

    /** How many favorites the list asks for: a page, and one more each time the list reaches its end. */
    private val limit = MutableStateFlow(PAGE_SIZE)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun favoriteTemplates(): Flow<ListState> =
        combine(userSessionManager.userFlow, favoriteIds, limit) { signed, ids, limit -> Triple(signed, ids.sorted(), limit) }
            .distinctUntilChanged()
            .transformLatest { (signed, _, limit) ->
                if (!signed) {
                    emit(ListEmptyState.INSTANCE)
                    return@transformLatest
                }
                // A further page keeps the list shown while it loads.
                if (limit == PAGE_SIZE) emit(LoadingState.INSTANCE)
                emitAll(load(limit))
            }

    /** The favorites, for the details opened over them. */
    override fun flow(): Flow<ListState> = favoriteTemplates()

    /** The list reached its end with [shown] favorites: the next page is asked for. */
    fun loadMore(shown: Int) {
        limit.update { maxOf(it, shown + PAGE_SIZE) }
    }

    /** The favorites up to [limit]; an empty or failed answer shows the empty list. */
    private fun load(limit: Int): Flow<ListState> = flow {
        val response = try { templateApi.getFavoriteTemplates(ScreenHelpers.languageCode(ScreenHelpers.appLocale(context)), 0, limit) } catch (e: IOException) { null }
        val templates = if (response?.isSuccessful == true) response.body()?.data.orEmpty() else emptyList()
        emit(
            if (templates.isEmpty()) ListEmptyState.INSTANCE
            else ListAvailable(templates.map { ItemSelector.createItem(templateEntity(it), null) }, templates.size == limit, null)
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
