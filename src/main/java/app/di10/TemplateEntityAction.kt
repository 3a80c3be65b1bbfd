/*
 * Runs against a database connection to store one FavoriteTemplateEntity. Kind 0 passes it to
 * owner.cache's executeInsert. Any other kind tries the primary QueryHelper insert and, on an
 * SQLException that rethrowUnlessUniqueViolation lets through, hands the entity to the secondary
 * FavoriteTemplateEntityAdapter instead.
 */
package app.di10

import android.database.SQLException
import app.render.StateHolder
import app.media3.QueryHelper
import db.SqlStatement
import uj0.Callback
import app.templates.model.FavoriteTemplateEntity

internal class TemplateEntityAction(
    private val owner: RepositoryHolder,
    private val entity: FavoriteTemplateEntity,
    private val kind: Int) : Callback<SqlStatement> {

    override fun invoke(connection: SqlStatement) {
        when (kind) {
            0 -> owner.cache.executeInsert(connection, entity)
            else -> {
                val pair = owner.limiter
                // Insert first; on a constraint conflict fall back to the update adapter.
                try {
                    (pair.primary as QueryHelper).insert(connection, entity)
                } catch (exception: SQLException) {
                    // Only an exception this call does not rethrow reaches the fallback; the casts
                    // assume limiter's primary and secondary hold these two types.
                    StateHolder.rethrowUnlessUniqueViolation(exception)
                    (pair.secondary as FavoriteTemplateEntityAdapter).executeInsert(connection, entity)
                }
            }
        }
    }
}
