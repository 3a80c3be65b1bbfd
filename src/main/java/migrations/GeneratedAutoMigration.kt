package migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import openhelper.OpenHelperImpl

/**
 * LanrovoDatabase's migration into schema [version] from the one before. Its tables only cache
 * what the background sync fetches (categories, templates, their order, favorite ids), so the
 * migration rebuilds them at the current schema and the next sync fills them again.
 */
class GeneratedAutoMigration(version: Int) : Migration(version - 1, version) {

    override fun migrate(connection: SQLiteConnection) {
        for (table in OpenHelperImpl.TABLES) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
        OpenHelperImpl.createTables(connection)
    }
}
