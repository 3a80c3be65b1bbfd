/*
 * Room adapter for FavoriteTemplateEntity rows keyed by templateId: kind 0 builds a delete of the
 * row with the entity's id, any other kind an update that sets templateId to the same id it
 * matches on. bind fills the placeholders of whichever query kind selects.
 */
package app.di10

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import app.templates.model.FavoriteTemplateEntity

internal class FavoriteTemplateEntityAdapter(private val kind: Int) : EntityDeleteOrUpdateAdapter<FavoriteTemplateEntity>() {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "DELETE FROM `FavoriteTemplateEntity` WHERE `templateId` = ?"
            else -> "UPDATE `FavoriteTemplateEntity` SET `templateId` = ? WHERE `templateId` = ?"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: FavoriteTemplateEntity) {
        when (kind) {
            0 -> statement.bindLong(1, entity.templateId)
            else -> {
                val templateId = entity.templateId
                // Both placeholders take the same id, so the update matches the existing row and
                // writes its key back unchanged.
                statement.bindLong(1, templateId)
                statement.bindLong(2, templateId)
            }
        }
    }
}
