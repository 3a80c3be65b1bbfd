package app.scheduling

import androidx.sqlite.SQLiteConnection
import templateentities.FavoriteTemplateEntity

/**
 * Writes a favorite template entity on a database connection.
 *
 * @param dao DAO holding the adapters used for the write.
 * @param entity Entity to write to the database.
 * @param type 0 inserts the entity, any other value upserts it.
 */
internal class TemplateWriteAction(
    private val dao: TemplatesDao,
    private val entity: FavoriteTemplateEntity,
    private val type: Int,
) : (SQLiteConnection) -> Unit {
    /**
     * Writes straight on the given connection without opening a transaction, so the caller decides
     * atomicity.
     */
    override fun invoke(connection: SQLiteConnection) {
        // Only exactly 0 inserts; every other value, negatives included, upserts.
        when (type) {
            0 -> dao.insertAdapter.insert(connection, entity)
            // Inserts, and on a uniqueness conflict updates the existing row instead.
            else -> dao.upsertAdapter.upsert(connection, entity)
        }
    }
}
