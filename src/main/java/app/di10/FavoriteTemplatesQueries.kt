package app.di10

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.templates.model.FavoriteTemplateEntity

/** Stores the ids of the signed-in user's favorite templates; an id already stored stays once. */
suspend fun RepositoryHolder.insertFavoriteTemplatesIds(ids: List<Long>) {
    performSuspending(client, false, true) { connection ->
        @Suppress("UNCHECKED_CAST")
        (limiter as androidx.room.EntityUpsertAdapter<FavoriteTemplateEntity>).upsert(connection, ids.map(::FavoriteTemplateEntity))
    }
}

/** Forgets every stored favorite template id. */
suspend fun RepositoryHolder.cleanFavoritesTemplates() {
    performSuspending(client, false, true) { connection ->
        connection.execSQL("DELETE FROM `FavoriteTemplateEntity`")
    }
}
