package app.scheduling

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import templateentities.FavoriteTemplateEntity

/**
 * @param type Determines the operation type: 0 deletes, any other value updates.
 */
internal class FavoriteTemplateStatement(
    private val type: Int,
) : EntityDeleteOrUpdateAdapter<FavoriteTemplateEntity>() {

    /***
     * Binds the template id of the entity to the arguments of the statement.
     * @param statement Represents a compiled SQL statement on SQLite.
     * @param entity favorite template entity whose id is bound.
     */
    override fun bind(statement: SQLiteStatement, entity: FavoriteTemplateEntity) {
        // Bindings must match createQuery for the same type: the delete has one placeholder, the
        // update two.
        when (type) {
            0 -> {
                statement.bindLong(1, entity.id)
            }

            else -> {
                val id = entity.id
                statement.bindLong(1, id)
                // The same id fills both SET and WHERE, so the update writes templateId back to
                // its current value.
                statement.bindLong(2, id)
            }
        }
    }

    /***
     * Returns the SQL statement that deletes or updates a row of the
     * Favorite Templates table.
     */
    override fun createQuery(): String = when (type) {
        0 -> "DELETE FROM `FavoriteTemplateEntity` WHERE `templateId` = ?"
        else -> "UPDATE `FavoriteTemplateEntity` SET `templateId` = ? WHERE `templateId` = ?"
    }
}
