/*
 * Lets Room create, check and open the RFDB database. For a new file Room calls createAllTables,
 * which also records the identity hash that later opens compare against. For an existing file it
 * calls onValidateSchema, which compares each table's real columns with the expected ones built by
 * table. onOpen then hands the connection to the database's invalidation tracker.
 */
package dbdelegate

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lanrovo.lanrovo.db.RFDB_Impl

/**
 * RFDB's schema (version 1): the purchases, supported_mimes and user_project tables, with the
 * columns their DAOs read and write; it creates them in a new database and checks them in an
 * existing one.
 */
class OpenHelperFactory(private val database: RFDB_Impl) :
    RoomOpenDelegate(1, "8de1eb8d644fede064cbd2b7cafa129e", "8de1eb8d644fede064cbd2b7cafa129e") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`purchase_token` TEXT, `project_id` INTEGER NOT NULL, `is_backend_verified` INTEGER NOT NULL, `sku_id` TEXT NOT NULL, `price_amount_micros` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `quality` INTEGER NOT NULL, PRIMARY KEY(`project_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `supported_mimes` (`mime` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`mime`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_project` (`projectId` INTEGER NOT NULL, `hasSkippedMusic` INTEGER NOT NULL, PRIMARY KEY(`projectId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 keeps a single row, replaced on each write, that holds the identity
        // hash passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    /**
     * Drops the three data tables but leaves room_master_table in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `purchases`")
        connection.execSQL("DROP TABLE IF EXISTS `supported_mimes`")
        connection.execSQL("DROP TABLE IF EXISTS `user_project`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // These are built with table below. For purchases, project_id gets primary-key position 1
        // and notNull true, while purchase_token gets position 0 and notNull false, matching the
        // CREATE statement. No table expects foreign keys or indices.
        val expected = listOf(
            table("purchases", "purchase_token" to "TEXT", "project_id" to "INTEGER", "is_backend_verified" to "INTEGER",
                "sku_id" to "TEXT", "price_amount_micros" to "INTEGER", "currency_code" to "TEXT", "quality" to "INTEGER", key = "project_id"),
            table("supported_mimes", "mime" to "TEXT", "type" to "TEXT", key = "mime"),
            table("user_project", "projectId" to "INTEGER", "hasSkippedMusic" to "INTEGER", key = "projectId"),
        )
        // Tables are checked in list order, and the first mismatch returns false with both the
        // expected and the found TableInfo in the message; tables after it are not read.
        for (info in expected) {
            val found = TableInfo.read(connection, info.name)
            if (info != found) {
                return ValidationResult(false, "${info.name}(dbdelegate.OpenHelperFactory).\n Expected:\n$info\n Found:\n$found")
            }
        }
        return ValidationResult(true, null)
    }

    /** A table's columns; all are NOT NULL except the purchase token. */
    private fun table(name: String, vararg columns: Pair<String, String>, key: String): TableInfo =
        TableInfo(
            name,
            columns.associate { (column, type) ->
                column to TableInfo.Column(column, type, column != "purchase_token", if (column == key) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            },
            emptySet(),
            emptySet(),
        )
}
